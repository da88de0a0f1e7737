// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** An entity type: its size. Spawning by type and entity tracking are not rebuilt. */
public class class_1299<T extends class_1297> {
    /** Creates an entity of a type in a world. */
    @FunctionalInterface
    public interface Factory<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    final float width;
    final float height;

    private class_1299(class_1300<T> builder) {
        this.width = builder.width;
        this.height = builder.height;
    }

    /** Builds an entity type. */
    public static class class_1300<T extends class_1297> {
        private float width = 1.0f;
        private float height = 1.0f;

        public static <T extends class_1297> class_1300<T> method_5903(Factory<T> factory, class_1311 spawnGroup) {
            return new class_1300<>();
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1300<T> method_27299(int range) {
            return this;
        }

        public class_1300<T> method_27300(int interval) {
            return this;
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(this);
        }
    }
}
