/*
 * Process-wide singleton that keeps each player's running score, keyed by UUID and stored as a
 * float so fractional bonuses add up exactly.
 */
package org.solrovex.gd656killicon.data;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ScoreData {
    private static final ScoreData INSTANCE = new ScoreData();
    private final Map<UUID, Float> scores = new ConcurrentHashMap<>();

    public static ScoreData get() {
        return INSTANCE;
    }

    public void addScore(UUID playerId, float score) {
        // merge adds atomically and creates the entry on the first score.
        scores.merge(playerId, score, Float::sum);
    }

    public int getScore(UUID playerId) {
        // Truncates toward zero; a player with no score gives 0.
        return scores.getOrDefault(playerId, 0.0f).intValue();
    }
}
