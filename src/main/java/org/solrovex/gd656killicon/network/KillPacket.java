/*
 * Message for one kill: target name, headshot, explosion and critical flags, an int score and a
 * kill-type byte. The buffer constructor must read the fields in exactly the order toBytes writes
 * them. Handling only logs the target and score.
 */
package org.solrovex.gd656killicon.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import org.solrovex.gd656killicon.Gd656killicon;

public class KillPacket {
    private final String targetName;
    private final boolean headshot;
    private final boolean explosion;
    private final int score;
    private final boolean critical;
    private final byte killType;

    public KillPacket(String targetName, boolean headshot, boolean explosion, int score, boolean critical, byte killType) {
        this.targetName = targetName;
        this.headshot = headshot;
        this.explosion = explosion;
        this.score = score;
        this.critical = critical;
        this.killType = killType;
    }

    public KillPacket(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so this reads in the same order toBytes writes.
        // Reordering either method without the other shifts every later field.
        this(buf.m_130277_(), buf.readBoolean(), buf.readBoolean(), buf.readInt(), buf.readBoolean(), buf.readByte());
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(targetName);
        buf.writeBoolean(headshot);
        buf.writeBoolean(explosion);
        buf.writeInt(score);
        buf.writeBoolean(critical);
        buf.writeByte(killType);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        // Logging goes through enqueueWork, so it runs as the queued task and not directly inside
        // the handler call.
        ctx.enqueueWork(() -> Gd656killicon.LOGGER.info("收到击杀: 目标={}, 分数={}", targetName, score));
        // Marks the message as consumed so the channel does not treat it as unhandled.
        ctx.setPacketHandled(true);
    }
}
