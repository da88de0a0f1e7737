// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** The result of an interaction. */
public enum class_1269 {
    field_5812, field_5811
}
