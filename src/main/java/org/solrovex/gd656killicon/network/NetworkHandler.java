/*
 * Owns the single message channel and wraps its two send directions. The mod constructor calls
 * register, which binds the three message types to ids 0, 1 and 2 with their encoder, decoder and
 * handler.
 */
package org.solrovex.gd656killicon.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    public static final SimpleChannel INSTANCE = new SimpleChannel();

    /**
     * Must run before any send, so that every message class has an entry. Ids must stay distinct
     * and the same on both ends.
     */
    public static void register() {
        INSTANCE.registerMessage(0, COBKillPacket.class, COBKillPacket::toBytes, COBKillPacket::new, COBKillPacket::handle);
        INSTANCE.registerMessage(1, KillPacket.class, KillPacket::toBytes, KillPacket::new, KillPacket::handle);
        INSTANCE.registerMessage(2, ScoreSyncPacket.class, ScoreSyncPacket::toBytes, ScoreSyncPacket::new, ScoreSyncPacket::handle);
    }

    public static void sendToServer(Object msg) {
        INSTANCE.sendToServer(msg);
    }

    public static void sendToClient(Object msg, ServerPlayer player) {
        INSTANCE.send(player, msg);
    }
}
