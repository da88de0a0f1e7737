// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** What a renderer draws an entity from. */
public class class_10017 {
}
