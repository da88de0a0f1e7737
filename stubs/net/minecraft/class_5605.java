// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** How far a box grows on each side. */
public record class_5605(float amount) {
}
