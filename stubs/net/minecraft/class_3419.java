// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** Sound categories. */
public enum class_3419 {
    field_15248, field_15245
}
