/*
 * Command-line driver. It starts the mod, makes the player named in the first argument join, and
 * then passes each line from standard input to the chat listener as a received chat message.
 */
package org.solrovex.gd656killicon;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ClientChatReceivedEvent;

import org.solrovex.gd656killicon.client.COBChatListener;
import org.solrovex.gd656killicon.network.NetworkHandler;

public class Example {
    public static void main(String[] args) {
        new Gd656killicon();
        // Needs a name argument; without one, args[0] throws ArrayIndexOutOfBoundsException.
        join(args[0]);
        // Reads as UTF-8 so that non-ASCII chat text decodes correctly.
        new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)).lines()
                .forEach(line -> COBChatListener.onClientChatReceived(new ClientChatReceivedEvent(() -> line)));
    }

    static ServerPlayer join(String name) {
        // Gives the client's local player the requested name.
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(() -> name);
        // The server-side player gets a fresh random UUID and becomes the channel's player, so
        // messages sent to the server carry it as the sender.
        return NetworkHandler.INSTANCE.player = new ServerPlayer(UUID.randomUUID());
    }
}
