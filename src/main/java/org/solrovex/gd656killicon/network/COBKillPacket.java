/*
 * Carries a victim name from client to server and credits the sending player on the server thread.
 * handle adds 100 plus Gd656killicon.calculateComboBonus to that player's ScoreData total. It then
 * sends back a ScoreSyncPacket with the new total and a KillPacket for the target. The buffer
 * constructor and toBytes must read and write the same single string.
 */
package org.solrovex.gd656killicon.network;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import org.solrovex.gd656killicon.Gd656killicon;
import org.solrovex.gd656killicon.data.ScoreData;

public class COBKillPacket {
    private final String targetName;

    public COBKillPacket(String targetName) {
        this.targetName = targetName;
    }

    /**
     * Reads the one string written by toBytes; field order must match.
     */
    public COBKillPacket(FriendlyByteBuf buf) {
        this.targetName = buf.m_130277_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(targetName);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();

        // Scoring runs later on the main thread through enqueueWork, while setPacketHandled is
        // called at once, outside the queued task.
        ctx.enqueueWork(() -> {
            // With a null sender nothing is scored or sent.
            if (ctx.getSender() != null) {
                ScoreData scoreData = ScoreData.get();
                float baseScore = 100.0f;
                float comboBonus = calculateComboBonus(ctx.getSender().m_20148_());

                // Example: a combo bonus of 20 adds 120 to the stored score.
                float totalScore = baseScore + comboBonus;

                scoreData.addScore(ctx.getSender().m_20148_(), totalScore);

                // The total is read back after adding, so the sync packet carries the updated
                // value as an int.
                int newScore = scoreData.getScore(ctx.getSender().m_20148_());

                NetworkHandler.sendToClient(
                        new ScoreSyncPacket(newScore),
                        ctx.getSender()
                );

                NetworkHandler.sendToClient(
                        new KillPacket(targetName, false, false, (int) baseScore, false, (byte) 0),
                        ctx.getSender()
                );

                Gd656killicon.LOGGER.debug("COB击杀包处理完成: 目标={}, 分数={}", targetName, (int)baseScore);
            }
        });

        ctx.setPacketHandled(true);
    }

    private float calculateComboBonus(UUID playerId) {
        return Gd656killicon.calculateComboBonus(playerId);
    }
}
