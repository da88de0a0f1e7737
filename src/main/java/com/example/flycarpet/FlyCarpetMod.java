package com.example.flycarpet;

import com.example.flycarpet.network.CarpetInputPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Flying Carpet Mod - Common (server-side) initializer.
 */
public class FlyCarpetMod implements ModInitializer {

    public static final String MOD_ID = "flycarpet";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Flying Carpet mod (flycarpet)...");

        // Load config
        FlyCarpetConfig.load();

        // Register sound events
        FlyCarpetSoundEvents.register();

        // Register entities
        FlyCarpetEntities.register();

        // Register items
        FlyCarpetItems.register();

        // Server receives key state from clients.
        PayloadTypeRegistry.playC2S().register(CarpetInputPayload.ID, CarpetInputPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(CarpetInputPayload.ID, (payload, context) -> {
            class_3222 player = context.player();
            // The vehicle lookup and input update run inside the task handed to the server, so
            // they happen on the server thread.
            context.server().execute(() -> {
                // The inputs go only to the carpet the sending player is driving right now. If the
                // player rides nothing, something other than a carpet, or the back seat, the
                // payload is dropped.
                class_1297 vehicle = player.method_5854();
                if (vehicle instanceof FlyingCarpetEntity carpet && carpet.method_5642() == player) {
                    carpet.setInputs(payload.forward(), payload.sideways(), payload.jump(), payload.sneak(), payload.sprint());
                }
            });
        });

        LOGGER.info("Flying Carpet initialized successfully!");
    }
}
