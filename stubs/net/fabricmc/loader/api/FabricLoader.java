// Stand-in for the host (Fabric Loader), written from the mod's callers: not the loader's code.
package net.fabricmc.loader.api;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

/** The loader: its config folder and the entrypoints it starts. */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final Set<String> started = new HashSet<>();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The config folder: the system property fabric.configDir, else config/ in the working folder. */
    public Path getConfigDir() {
        return Path.of(System.getProperty("fabric.configDir", "config"));
    }

    /**
     * The host starts the mod: reads the entrypoints of one kind ("main" or "client") from
     * fabric.mod.json and calls each once, as the loader does when the game starts.
     */
    public void invokeEntrypoints(String kind) throws Exception {
        if (!started.add(kind)) return;
        try (Reader reader = new InputStreamReader(FabricLoader.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            for (JsonElement name : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                if (entrypoint instanceof ModInitializer main) {
                    main.onInitialize();
                } else {
                    ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }
    }
}
