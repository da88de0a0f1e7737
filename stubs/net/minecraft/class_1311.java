// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** Spawn groups. */
public enum class_1311 {
    field_17715
}
