/*
 * Watches incoming client chat for kill announcements that contain the keyword 击败了. When the local
 * player is the killer, it asks the server to award the kill by sending a COBKillPacket with the
 * victim's name. onClientChatReceived drops messages when Config.cobServerPACompatibility is off,
 * when they are player chat, or when minecraft.f_91074_ is null. parseAndTriggerKill then strips
 * color codes, splits the text at the keyword, and uses extractKillerName and extractTargetName to
 * pick a name from each side. Each decision is logged when Config.debugMode is set.
 */
package org.solrovex.gd656killicon.client;

import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.solrovex.gd656killicon.Config;
import org.solrovex.gd656killicon.Gd656killicon;
import org.solrovex.gd656killicon.network.COBKillPacket;
import org.solrovex.gd656killicon.network.NetworkHandler;

@Mod.EventBusSubscriber(modid = "gd656killicon", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class COBChatListener {

    /**
     * A coarse prefilter used with find(); parseAndTriggerKill locates the keyword's exact
     * position again.
     */
    private static final Pattern KILL_PATTERN = Pattern.compile(".*击败了.*");
    /**
     * Matches a section sign or ampersand followed by one formatting character, so "§cAlex" cleans
     * to "Alex".
     */
    private static final Pattern COLOR_PATTERN = Pattern.compile("§[0-9a-fk-or]|&[0-9a-fk-or]");

    @SubscribeEvent
    public static void onClientChatReceived(ClientChatReceivedEvent event) {
        if (!Config.cobServerPACompatibility) {
            return;
        }

        try {
            // Player chat returns here, so a player typing the keyword cannot trigger a kill; only
            // non-player messages reach the parser.
            if (event instanceof ClientChatReceivedEvent.Player) {
                if (Config.debugMode) {
                    Gd656killicon.LOGGER.info("[COB调试] 忽略玩家消息");
                }
                return;
            }

            String message = event.getMessage().getString();

            Minecraft minecraft = Minecraft.m_91087_();
            if (minecraft.f_91074_ == null) {
                return;
            }

            if (Config.debugMode) {
                Gd656killicon.LOGGER.info("[COB调试] 收到系统消息: {}", message);
            }

            if (KILL_PATTERN.matcher(message).find()) {
                boolean triggered = parseAndTriggerKill(message, minecraft.f_91074_.m_7755_().getString());
                if (Config.debugMode) {
                    if (triggered) {
                        Gd656killicon.LOGGER.info("[COB调试] 消息触发击杀图标");
                    } else {
                        Gd656killicon.LOGGER.info("[COB调试] 消息未触发击杀图标");
                    }
                }
            } else if (Config.debugMode) {
                Gd656killicon.LOGGER.info("[COB调试] 消息不包含'击败了'关键字");
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed so it does not propagate out of the event
            // handler.
            Gd656killicon.LOGGER.error("Error processing COB chat message: {}", e.getMessage());
        }
    }

    /**
     * Returns true only when a packet was sent. Example: for "Alex 击败了 Bob [Sword]" with
     * playerName "Alex", killerPart is "Alex ", the killer resolves to "Alex", targetPart " Bob
     * [Sword]" reduces to "Bob", and a packet for "Bob" goes to the server.
     */
    private static boolean parseAndTriggerKill(String message, String playerName) {
        String cleanMessage = removeColorCodes(message);

        int defeatIndex = cleanMessage.indexOf("击败了");
        if (defeatIndex == -1) {
            return false;
        }

        String killerPart = cleanMessage.substring(0, defeatIndex);
        String killerName = extractKillerName(killerPart, playerName);

        if (Config.debugMode) {
            Gd656killicon.LOGGER.info("[COB调试] 击杀者部分: '{}' -> 提取的击杀者: '{}'",
                    killerPart, killerName);
        }

        // Kills by anyone other than the local player fall through to the debug logging and return
        // false.
        if (killerName != null && killerName.equals(playerName)) {
            String targetPart = cleanMessage.substring(defeatIndex + "击败了".length());
            String targetName = extractTargetName(targetPart);

            if (Config.debugMode) {
                Gd656killicon.LOGGER.info("[COB调试] 目标部分: '{}' -> 提取的目标: '{}'",
                        targetPart, targetName);
            }

            // A blank target still sends a packet, using the placeholder name 未知目标.
            if (targetName == null || targetName.isEmpty()) {
                targetName = "未知目标";
            }

            NetworkHandler.sendToServer(
                    new COBKillPacket(targetName)
            );

            if (Config.debugMode) {
                Gd656killicon.LOGGER.info("[COB调试] 发送击杀包到服务器: 玩家 {} 击败了 {}", killerName, targetName);
            }

            return true;
        }

        if (Config.debugMode) {
            if (killerName == null) {
                Gd656killicon.LOGGER.info("[COB调试] 未找到击杀者名称");
            } else {
                Gd656killicon.LOGGER.info("[COB调试] 击杀者'{}'不是当前玩家'{}'", killerName, playerName);
            }
        }

        return false;
    }

    private static String removeColorCodes(String text) {
        return COLOR_PATTERN.matcher(text).replaceAll("");
    }

    private static String extractKillerName(String text, String currentPlayerName) {
        // Pattern.quote keeps symbols in the player name from acting as regex syntax, and \b needs
        // a word boundary at each edge of the name for a match.
        if (Pattern.compile("\\b" + Pattern.quote(currentPlayerName) + "\\b").matcher(text).find()) {
            return currentPlayerName;
        }

        // Otherwise take the last word before the kill keyword
        String[] parts = text.trim().split("\\s+");
        if (parts.length > 0) {
            return parts[parts.length - 1];
        }

        return null;
    }

    private static String extractTargetName(String text) {
        // Strip bracketed weapon info, then take the first word
        String withoutWeapon = text.replaceAll("\\[.*?\\]", "").trim();

        // Splitting an empty remainder yields a single empty element, so "" is returned and the
        // caller substitutes the placeholder.
        String[] parts = withoutWeapon.split("\\s+");
        if (parts.length > 0) {
            return parts[0];
        }

        return null;
    }

}
