// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** The handlers of tracked data types. */
public final class class_2943 {
    /** The handler of one value type. */
    public static final class Handler<T> {
    }

    public static final Handler<Integer> field_13327 = new Handler<>();
    public static final Handler<Boolean> field_13323 = new Handler<>();
    public static final Handler<Float> field_13320 = new Handler<>();
}
