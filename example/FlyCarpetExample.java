// Example run on the stand-in host (stubs/): starts the mod as Fabric Loader does, places a carpet,
// boards it, flies it with keys held and prints what came back. It is not part of the mod's jar.
import com.example.flycarpet.CarpetColor;
import com.example.flycarpet.CarpetPattern;
import com.example.flycarpet.CarpetTrim;
import com.example.flycarpet.FlyingCarpetEntity;
import com.example.flycarpet.FlyingCarpetItem;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.MinecraftServer;
import net.minecraft.class_1101;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class FlyCarpetExample {
    public static void main(String[] args) throws Exception {
        // Main entrypoints run before client ones, the same order the loader uses.
        FabricLoader.getInstance().invokeEntrypoints("main");
        FabricLoader.getInstance().invokeEntrypoints("client");

        // One world with its floor at y 64, seen by both sides, as in a single-player game.
        class_3218 world = new class_3218(64.0);
        class_3222 player = new class_3222(world);
        player.method_5814(0.5, 64.0, 0.5);
        world.method_8649(player);
        MinecraftServer server = new MinecraftServer();
        // After connect, payloads the client sends are queued on server and take effect only once
        // server.runTasks() runs, as ClientTickTest shows.
        ClientPlayNetworking.connect(player, server);
        class_310 client = new class_310();
        // The client is given the same player and world objects, so the client tick reads the very
        // carpet the server side moves.
        client.field_1724 = player;
        client.field_1687 = world;

        class_1799 stack = FlyingCarpetItem.createCustom(CarpetColor.PURPLE, CarpetTrim.AMETHYST, CarpetPattern.CELESTIAL, true, false);
        player.setStackInHand(class_1268.MAIN_HAND, stack);
        // The stack is held in the main hand and used on the top face of (0, 63, 0), which places
        // the carpet on the floor at y 64.
        stack.method_7909().method_7884(new class_1838(world, player, stack, new class_2338(0, 63, 0), class_2350.UP));
        // The placed carpet is expected at index 1, after the player.
        FlyingCarpetEntity carpet = (FlyingCarpetEntity) world.entities.get(1);
        // The player is not sneaking, so this click boards the carpet rather than customising it.
        carpet.method_5688(player, class_1268.MAIN_HAND);
        System.out.printf("placed a %s carpet at %s; rider on board: %s%n",
                carpet.getCarpetColor().getDisplayName(), carpet.method_19538(), carpet.method_5626(player));

        // These two keys stay held for all 60 ticks; the third key below is held only for ticks 21
        // to 30, ten ticks in all.
        client.field_1690.field_1894.setPressed(true);
        client.field_1690.field_1867.setPressed(true);
        for (int tick = 1; tick <= 60; tick++) {
            client.field_1690.field_1903.setPressed(tick > 20 && tick <= 30);
            // At tick 50 the host reports a wall in the carpet's way.
            carpet.field_5976 = tick == 50;
            // The order matters: the client tick queues the key payload, runTasks applies it to
            // the carpet, and only then does the world tick move it.
            client.tick();
            server.runTasks();
            world.tick();
            // Prints six status lines, one every tenth tick.
            if (tick % 10 == 0) {
                System.out.printf("tick %2d  position %s  speed %.3f  boosting %-5s  integrity %.1f%n",
                        tick, carpet.method_19538(), carpet.getForwardSpeed(), carpet.isBoosting(), carpet.getIntegrity());
            }
        }
        System.out.println("sounds played in the world:");
        for (class_1937.Sound sound : world.sounds) {
            System.out.printf("  %s (volume %.2f, pitch %.2f)%n", sound.event(), sound.volume(), sound.pitch());
        }
        // Index 0 holds the first sound the client started, the flight sound begun when the player
        // boarded.
        class_1101 flight = (class_1101) client.method_1483().played.get(0);
        System.out.printf("flight sound %s: volume %.2f, pitch %.2f; sounds started by the client: %d%n",
                flight.getSound(), flight.getVolume(), flight.getPitch(), client.method_1483().played.size());
        System.out.printf("particles added: %d%n", world.particles.size());
    }
}
