// Stand-in for the host (Fabric API), written from the mod's callers: not the API's code.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.MinecraftServer;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

/** The server's payload receivers, by payload id. */
public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    /** Who sent a payload, and the server it reached. */
    public interface Context {
        class_3222 player();

        MinecraftServer server();
    }

    /** Handles a payload that reached the server. */
    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    private record ReceiveContext(class_3222 player, MinecraftServer server) implements Context {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    public static boolean hasReceiver(class_8710.class_9154<?> id) {
        return RECEIVERS.containsKey(id);
    }

    /** Hands a payload that arrived from a player's connection to its receiver. */
    @SuppressWarnings("unchecked")
    public static void receive(class_8710 payload, class_3222 player, MinecraftServer server) {
        ((PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479())).receive(payload, new ReceiveContext(player, server));
    }
}
