/*
 * Checks FlyCarpetConfig.load() against real files. A missing file is created holding all seven
 * settings, a partial file overrides only its own keys, and an empty file falls back to the
 * defaults. The loaded instance is static and shared with every other test, so the last step
 * reloads the defaults.
 */
package com.example.flycarpet;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

class FlyCarpetConfigTest {
    /**
     * Each test gets its own folder under target, and fabric.configDir is pointed at it. Any
     * earlier flycarpet.json is deleted, so load() sees exactly the file the test writes.
     */
    private static Path freshConfigDir(String name) throws Exception {
        Path dir = Path.of("target", "config-test", name);
        Files.createDirectories(dir);
        Files.deleteIfExists(dir.resolve("flycarpet.json"));
        System.setProperty("fabric.configDir", dir.toString());
        return dir;
    }

    @Test
    void missingFileIsWrittenWithTheDefaults() throws Exception {
        Path dir = freshConfigDir("defaults");

        FlyCarpetConfig.load();

        JsonObject written = JsonParser.parseString(Files.readString(dir.resolve("flycarpet.json"))).getAsJsonObject();
        assertEquals(7, written.size());
        assertEquals(0.5, written.get("maxSpeed").getAsDouble());
        assertEquals(1.5, written.get("boostMultiplier").getAsDouble());
        assertEquals(100.0, written.get("maxIntegrity").getAsDouble());
        assertEquals(2.0, written.get("integrityRegenRate").getAsDouble());
        assertEquals(0.5, FlyCarpetConfig.get().maxSpeed);
    }

    @Test
    void valuesInTheFileReachTheCarpetAndMissingKeysKeepTheirDefaults() throws Exception {
        Path dir = freshConfigDir("partial");
        Files.writeString(dir.resolve("flycarpet.json"), "{ \"integrityRegenRate\": 20.0, \"maxSpeed\": 0.8 }");

        FlyCarpetConfig.load();

        assertEquals(0.8, FlyCarpetConfig.get().maxSpeed);
        assertEquals(1.5, FlyCarpetConfig.get().boostMultiplier);
        assertEquals(100, FlyCarpetConfig.get().reweaveDurationTicks);
        class_3218 world = new class_3218(64.0);
        FlyingCarpetEntity carpet = new FlyingCarpetEntity(FlyCarpetEntities.FLYING_CARPET, world);
        carpet.method_5814(0.5, 64.0, 0.5);
        carpet.setIntegrity(50.0f);
        world.method_8649(carpet);
        world.tick();
        // A regen rate of 20 per second is 1.0 per tick, the same per-tick split that turns 2.0
        // into 0.1 in the flight tests, so 50 becomes 51 after one riderless tick.
        assertEquals(51.0f, carpet.getIntegrity(), 1e-4);

        Files.writeString(dir.resolve("flycarpet.json"), "");
        FlyCarpetConfig.load();
        assertEquals(0.5, FlyCarpetConfig.get().maxSpeed);
    }
}
