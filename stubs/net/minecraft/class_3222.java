// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** A player on the server. */
public class class_3222 extends class_1657 {
    public class_3222(class_3218 world) {
        super(world);
    }
}
