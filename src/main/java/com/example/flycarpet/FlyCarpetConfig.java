package com.example.flycarpet;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Flight and integrity settings, kept as JSON in flycarpet.json in Fabric's config folder. A
 * missing file is written with the defaults, and a key missing from the file keeps its default.
 */
public class FlyCarpetConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static FlyCarpetConfig instance = new FlyCarpetConfig();

    // Horizontal speed cap in blocks per tick, and its factor while sprinting.
    public double maxSpeed = 0.5;
    public double boostMultiplier = 1.5;
    // Vertical speed cap while climbing or sinking, in blocks per tick.
    public double verticalSpeed = 0.4;
    // Height above the ground the hover spring holds the carpet at.
    public double hoverHeight = 1.0;
    public float maxIntegrity = 100.0f;
    // Integrity regained per second while riderless.
    public float integrityRegenRate = 2.0f;
    public int reweaveDurationTicks = 100;

    public static FlyCarpetConfig get() {
        return instance;
    }

    public static void load() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("flycarpet.json");
        try {
            if (Files.exists(file)) {
                FlyCarpetConfig read = GSON.fromJson(Files.readString(file), FlyCarpetConfig.class);
                // An empty file reads as null and keeps the defaults.
                instance = read != null ? read : new FlyCarpetConfig();
            } else {
                instance = new FlyCarpetConfig();
                Files.createDirectories(file.getParent());
                Files.writeString(file, GSON.toJson(instance));
            }
        } catch (IOException e) {
            FlyCarpetMod.LOGGER.error("Could not read or write {}, using the defaults", file, e);
        }
    }
}
