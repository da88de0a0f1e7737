// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** An axis-aligned box. */
public record Box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public Box method_1014(double value) {
        return new Box(minX - value, minY - value, minZ - value, maxX + value, maxY + value, maxZ + value);
    }

    public boolean intersects(Box other) {
        return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY
                && minZ < other.maxZ && maxZ > other.minZ;
    }
}
