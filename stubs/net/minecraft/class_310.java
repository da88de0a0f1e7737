// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/** The client: its player, world, key bindings, sound manager and texture manager. */
public class class_310 {
    private static class_310 instance;

    public class_1657 field_1724;
    public class_1937 field_1687;
    public final Options field_1690 = new Options();
    private final SoundManager soundManager = new SoundManager();
    private final TextureManager textureManager = new TextureManager();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public SoundManager method_1483() {
        return soundManager;
    }

    public TextureManager method_1531() {
        return textureManager;
    }

    /** The host's client tick: playing sounds tick, then the end-of-tick handlers run. */
    public void tick() {
        soundManager.tick();
        ClientTickEvents.END_CLIENT_TICK.handlers().forEach(handler -> handler.onEndTick(this));
    }

    /** A key the host can press. */
    public static class KeyBinding {
        private boolean pressed;

        public boolean method_1434() {
            return pressed;
        }

        public void setPressed(boolean pressed) {
            this.pressed = pressed;
        }
    }

    /** The movement key bindings. */
    public static class Options {
        public final KeyBinding field_1894 = new KeyBinding();
        public final KeyBinding field_1881 = new KeyBinding();
        public final KeyBinding field_1913 = new KeyBinding();
        public final KeyBinding field_1849 = new KeyBinding();
        public final KeyBinding field_1903 = new KeyBinding();
        public final KeyBinding field_1832 = new KeyBinding();
        public final KeyBinding field_1867 = new KeyBinding();
    }

    /** Keeps the sounds played and ticks those still playing. */
    public static class SoundManager {
        public final List<class_1113> played = new ArrayList<>();

        public void method_4873(class_1113 sound) {
            played.add(sound);
        }

        void tick() {
            for (class_1113 sound : played) {
                if (sound instanceof class_1101 moving && !moving.method_4793()) {
                    moving.method_16896();
                }
            }
        }
    }

    /** Keeps the textures registered by id. */
    public static class TextureManager {
        public final Map<class_2960, class_1043> registered = new HashMap<>();

        public void method_4616(class_2960 id, class_1043 texture) {
            registered.put(id, texture);
        }
    }
}
