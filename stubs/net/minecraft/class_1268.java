// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** A hand. */
public enum class_1268 {
    MAIN_HAND
}
