/*
 * Checks that starting the mod registers everything it needs and that its resource files name
 * every key and sound. The "main" entrypoints should register the item, entity type, sounds,
 * creative tab, payload codec and receiver. The "client" entrypoints should register the model
 * layer, the renderer and one tick handler. FabricLoader starts each kind at most once per run,
 * and TestHost may already have started both, so these tests only read the registries the first
 * start filled.
 */
package com.example.flycarpet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.example.flycarpet.client.render.FlyingCarpetEntityModel;
import com.example.flycarpet.network.CarpetInputPayload;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ModStartTest {
    /**
     * Shared by the registry check and the sounds.json check, so a sound added here must appear in
     * both.
     */
    private static final List<String> SOUNDS = List.of("carpet_whoosh", "carpet_flap", "carpet_mount", "carpet_reweave", "carpet_fray");

    private static class_2960 id(String path) {
        // Every key the mod registers is expected under the flycarpet namespace.
        return class_2960.method_60655("flycarpet", path);
    }

    private static JsonObject resource(String path) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(ModStartTest.class.getResourceAsStream(path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    @Test
    void mainEntrypointRegistersItemEntitySoundsTabAndReceiver() throws Exception {
        // Has no effect if "main" was already started, because invokeEntrypoints skips a kind it
        // has seen.
        FabricLoader.getInstance().invokeEntrypoints("main");

        assertSame(FlyCarpetItems.FLYING_CARPET_ITEM, class_7923.field_41178.get(id("flying_carpet")));
        assertSame(FlyCarpetEntities.FLYING_CARPET, class_7923.field_41177.get(id("flying_carpet")));
        for (String sound : SOUNDS) {
            // Each sound must be registered under the same id it carries.
            assertEquals(id(sound), class_7923.field_41172.get(id(sound)).id());
        }
        assertSame(FlyCarpetItems.FLYCARPET_GROUP, class_7923.field_44687.get(id("flycarpet_group")));
        assertNotNull(PayloadTypeRegistry.playC2S().codec(CarpetInputPayload.ID));
        assertTrue(ServerPlayNetworking.hasReceiver(CarpetInputPayload.ID));
    }

    @Test
    void clientEntrypointRegistersModelLayerRendererAndTickHandler() throws Exception {
        FabricLoader.getInstance().invokeEntrypoints("client");

        assertNotNull(EntityModelLayerRegistry.rendererContext().method_32167(FlyingCarpetEntityModel.LAYER));
        assertNotNull(EntityRendererRegistry.get(FlyCarpetEntities.FLYING_CARPET));
        // Handlers pile up on each registration, but "client" runs once per run, so exactly one
        // handler means the client entrypoint registers its tick handler only once.
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.handlers().size());
    }

    @Test
    void resourcesNameEveryKeyAndSound() throws Exception {
        // The item group key checked in FlyingCarpetItemTest must appear here, alongside the other
        // keys the mod uses.
        JsonObject lang = resource("/assets/flycarpet/lang/en_us.json");
        for (String key : List.of("itemGroup.flycarpet.flycarpet_group", "text.flycarpet.reweaving",
                "item.flycarpet.flying_carpet", "entity.flycarpet.flying_carpet")) {
            assertTrue(lang.has(key), key);
        }
        JsonObject sounds = resource("/assets/flycarpet/sounds.json");
        for (String sound : SOUNDS) {
            assertTrue(sounds.has(sound), sound);
        }
        // The sound file is only checked for presence, not read.
        assertNotNull(ModStartTest.class.getResource("/assets/flycarpet/sounds/silent.ogg"));
    }
}
