// Stand-in for Forge's SimpleChannel: a loopback between this client and its integrated server.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    public ServerPlayer player;
    private final Map<Class<?>, BiConsumer<Object, ServerPlayer>> messages = new HashMap<>();

    /**
     * The index is ignored and messages are keyed by class, whereas Forge uses the index as the
     * wire discriminator.
     */
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, (msg, sender) -> {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept(type.cast(msg), buf);
            NetworkEvent.Context ctx = new NetworkEvent.Context(sender);
            handler.accept(decoder.apply(buf), () -> ctx);
        });
    }

    public void sendToServer(Object msg) {
        messages.get(msg.getClass()).accept(msg, player);
    }

    public void send(ServerPlayer target, Object msg) {
        // Ignores the target player and passes a null sender.
        messages.get(msg.getClass()).accept(msg, null);
    }
}
