// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** The id of a model layer. */
public record class_5601(class_2960 id, String name) {
}
