/*
 * Checks that chat lines reporting the local player's kills add to that player's score, with the
 * combo bonus. The first kill, which still has colour codes and a weapon tag, is expected to give
 * 100. The second kill comes within 5 s, so it gives 100 + 20 = 120, for 220 in total. The lines
 * after that must leave the score unchanged: Steve as the victim, the longer name Steven, a
 * player-sent chat event, and a kill line read while compatibility is off.
 */
package org.solrovex.gd656killicon;

import static org.junit.Assert.assertEquals;

import java.util.UUID;

import net.minecraftforge.client.event.ClientChatReceivedEvent;
import org.junit.Test;

import org.solrovex.gd656killicon.client.COBChatListener;
import org.solrovex.gd656killicon.data.ScoreData;

public class COBChatListenerTest {
    private static void chat(String line) {
        COBChatListener.onClientChatReceived(new ClientChatReceivedEvent(() -> line));
    }

    @Test
    public void scoresOwnKillsWithCombo() {
        // Registers the network messages before any chat is processed.
        new Gd656killicon();
        UUID steve = Example.join("Steve").m_20148_();
        chat("§aSteve§r 击败了 Zombie [AK47]");
        assertEquals(100, ScoreData.get().getScore(steve));
        chat("Steve 击败了 Creeper");
        assertEquals(220, ScoreData.get().getScore(steve));

        chat("Alex 击败了 Steve");
        chat("Steven 击败了 Zombie");
        COBChatListener.onClientChatReceived(new ClientChatReceivedEvent.Player(() -> "Steve 击败了 Zombie"));
        Config.cobServerPACompatibility = false;
        chat("Steve 击败了 Zombie");
        // Restores the shared static flag so that later tests see the default.
        Config.cobServerPACompatibility = true;
        assertEquals(220, ScoreData.get().getScore(steve));
    }
}
