// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** Text formatting codes. */
public enum class_124 {
    field_1065, field_1056, field_1080, field_1068, field_1054, field_1075, field_1076, field_1060, field_1063
}
