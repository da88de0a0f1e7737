// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** A world on the server. */
public class class_3218 extends class_1937 {
    public class_3218(double floorY) {
        super(false, floorY);
    }
}
