// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** A sound the client plays. */
public interface class_1113 {
    static Random method_43221() {
        return new Random();
    }
}
