// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** Gives the buffer of a render layer. */
public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);
}
