/*
 * Message carrying one score as a single int, written and read as four bytes; handling only logs
 * the value.
 */
package org.solrovex.gd656killicon.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import org.solrovex.gd656killicon.Gd656killicon;

public class ScoreSyncPacket {
    private final int score;

    public ScoreSyncPacket(int score) {
        this.score = score;
    }

    public ScoreSyncPacket(FriendlyByteBuf buf) {
        // Reads the one int that toBytes writes.
        this.score = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(score);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> Gd656killicon.LOGGER.info("分数同步: {}", score));
        ctx.setPacketHandled(true);
    }
}
