// Stand-in for the host (Fabric API), written from the mod's callers: not the API's code.
package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.MinecraftServer;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Sends payloads from the client to the server the host connected it to. */
public final class ClientPlayNetworking {
    private static class_3222 serverPlayer;
    private static MinecraftServer server;

    /** The host connects the client: its payloads arrive on this server as this player's. */
    public static void connect(class_3222 player, MinecraftServer target) {
        serverPlayer = player;
        server = target;
    }

    /** Writes the payload to bytes with its registered codec, reads it back and hands it to the server. */
    @SuppressWarnings("unchecked")
    public static void send(class_8710 payload) {
        class_9139<class_2540, class_8710> codec = (class_9139<class_2540, class_8710>) PayloadTypeRegistry.playC2S().codec(payload.method_56479());
        class_2540 buf = new class_2540(Unpooled.buffer());
        codec.encode(buf, payload);
        ServerPlayNetworking.receive(codec.decode(buf), serverPlayer, server);
    }
}
