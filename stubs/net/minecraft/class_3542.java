// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** A value with a lower-case name. */
public interface class_3542 {
    String method_15434();
}
