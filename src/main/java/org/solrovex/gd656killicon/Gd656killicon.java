/*
 * Mod entry point: constructing it registers the network messages, and it keeps each player's last
 * kill time so that a flat bonus can be added to kills that follow each other quickly.
 */
package org.solrovex.gd656killicon;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraftforge.fml.common.Mod;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import org.solrovex.gd656killicon.network.NetworkHandler;

@Mod(Gd656killicon.MODID)
public class Gd656killicon {
    public static final String MODID = "gd656killicon";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);
    private static final long COMBO_WINDOW_MS = 5000;
    private static final float COMBO_BONUS = 20.0f;
    private static final Map<UUID, Long> lastKillTimes = new ConcurrentHashMap<>();

    public Gd656killicon() {
        NetworkHandler.register();
    }

    /**
     * Every call records the current time, bonus or not, so each kill restarts the window.
     * Example: kills at 0 s and 4 s give 20 for the second; a third kill at 10 s gives 0, because
     * 6000 ms is more than 5000. A gap of exactly 5000 ms still counts.
     */
    public static float calculateComboBonus(UUID playerId) {
        long now = System.currentTimeMillis();
        Long lastKill = lastKillTimes.put(playerId, now);
        return lastKill != null && now - lastKill <= COMBO_WINDOW_MS ? COMBO_BONUS : 0.0f;
    }
}
