// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** Movement types. */
public enum class_1313 {
    field_6308
}
