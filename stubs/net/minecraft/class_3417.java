// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** The vanilla sound events the mod names: one distinct event each. */
public final class class_3417 {
    /** A registry entry holding a value. */
    public record Reference<T>(T comp_349) {
    }

    public static final class_3414 field_26980 = of("field_26980");
    public static final class_3414 field_17481 = of("field_17481");
    public static final class_3414 field_28392 = of("field_28392");
    public static final Reference<class_3414> field_14966 = new Reference<>(of("field_14966"));

    private static class_3414 of(String path) {
        return class_3414.method_47908(class_2960.method_60655("minecraft", path));
    }
}
