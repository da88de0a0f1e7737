// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** An entity type: its factory, size and tracking settings. */
public class class_1299<T extends class_1297> {
    /** Creates an entity of a type in a world. */
    @FunctionalInterface
    public interface Factory<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    private final Factory<T> factory;
    final float width;
    final float height;
    public final int trackingRange;
    public final int trackingInterval;

    private class_1299(class_1300<T> builder) {
        this.factory = builder.factory;
        this.width = builder.width;
        this.height = builder.height;
        this.trackingRange = builder.trackingRange;
        this.trackingInterval = builder.trackingInterval;
    }

    public T create(class_1937 world) {
        return factory.create(this, world);
    }

    /** Builds an entity type. */
    public static class class_1300<T extends class_1297> {
        private final Factory<T> factory;
        private float width = 1.0f;
        private float height = 1.0f;
        private int trackingRange = 5;
        private int trackingInterval = 3;

        private class_1300(Factory<T> factory) {
            this.factory = factory;
        }

        public static <T extends class_1297> class_1300<T> method_5903(Factory<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1300<T> method_27299(int range) {
            this.trackingRange = range;
            return this;
        }

        public class_1300<T> method_27300(int interval) {
            this.trackingInterval = interval;
            return this;
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(this);
        }
    }
}
