// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** What a raycast goes through: from start to end. */
public class class_3959 {
    /** Which block shapes a ray sees. */
    public enum class_3960 {
        field_17558
    }

    /** Which fluids a ray sees. */
    public enum class_242 {
        field_1347
    }

    final class_243 start;
    final class_243 end;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
    }
}
