// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** Item stack component types. */
public final class class_9334 {
    /** A component type, compared by identity. */
    public static final class Type<T> {
    }

    public static final Type<class_9279> field_49628 = new Type<>();
}
