// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** Overlay texture coordinates. */
public final class class_4608 {
    public static final int field_21444 = 10 << 16;
}
