// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** An NBT compound: booleans are kept as bytes, as the game does. */
public class class_2487 {
    private final Map<String, Number> values = new HashMap<>();

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public int method_10550(String key) {
        Number value = values.get(key);
        return value == null ? 0 : value.intValue();
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public boolean method_10577(String key) {
        return method_10550(key) != 0;
    }

    public void method_10556(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public float method_10583(String key) {
        Number value = values.get(key);
        return value == null ? 0.0f : value.floatValue();
    }

    public void method_10548(String key, float value) {
        values.put(key, value);
    }

    public class_2487 copy() {
        class_2487 copy = new class_2487();
        copy.values.putAll(values);
        return copy;
    }
}
