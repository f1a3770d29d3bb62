// Stand-in for Minecraft's client player, with its name.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;

public record LocalPlayer(Component m_7755_) {
}
