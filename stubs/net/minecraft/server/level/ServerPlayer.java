// Stand-in for Minecraft's server player, with its UUID.
package net.minecraft.server.level;

import java.util.UUID;

public record ServerPlayer(UUID m_20148_) {
}
