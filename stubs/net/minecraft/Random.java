// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** The game's random source. */
public class Random extends java.util.Random {
    public float method_43057() {
        return nextFloat();
    }

    public double method_43058() {
        return nextDouble();
    }
}
