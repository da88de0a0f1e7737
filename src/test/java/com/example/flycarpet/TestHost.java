package com.example.flycarpet;

import com.example.flycarpet.network.CarpetInputPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.MinecraftServer;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1657;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_310;
import net.minecraft.class_3222;

/** The host's part in the tests: a started mod, a server world with its floor at y 64, players, a client. */
final class TestHost {
    static {
        try {
            FabricLoader.getInstance().invokeEntrypoints("main");
            FabricLoader.getInstance().invokeEntrypoints("client");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    final class_3218 world = new class_3218(64.0);
    final MinecraftServer server = new MinecraftServer();

    class_3222 player(float yaw) {
        class_3222 player = new class_3222(world);
        player.method_36456(yaw);
        world.method_8649(player);
        return player;
    }

    /** The player uses the stack on a face of the block at (x, y, z). */
    void use(class_3222 player, class_1799 stack, int x, int y, int z, class_2350 side) {
        player.setStackInHand(class_1268.MAIN_HAND, stack);
        stack.method_7909().method_7884(new class_1838(world, player, stack, new class_2338(x, y, z), side));
    }

    FlyingCarpetEntity carpet(double x, double y, double z) {
        FlyingCarpetEntity carpet = new FlyingCarpetEntity(FlyCarpetEntities.FLYING_CARPET, world);
        carpet.method_5814(x, y, z);
        world.method_8649(carpet);
        return carpet;
    }

    /** The player's keys reach the server as the mod's payload, and the server runs its tasks. */
    void keys(class_3222 player, float forward, float sideways, boolean jump, boolean sneak, boolean sprint) {
        ServerPlayNetworking.receive(new CarpetInputPayload(forward, sideways, jump, sneak, sprint), player, server);
        server.runTasks();
    }

    /** A client with its own world (floor at y 64) and player, connected to this server as the given player. */
    class_310 client(class_3222 serverPlayer) {
        ClientPlayNetworking.connect(serverPlayer, server);
        class_310 client = new class_310();
        client.field_1687 = new class_1937(true, 64.0);
        client.field_1724 = new class_1657(client.field_1687);
        client.field_1687.method_8649(client.field_1724);
        return client;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.tick();
        }
    }
}
