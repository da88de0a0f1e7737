// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** A render layer: how a texture is drawn. */
public record class_1921(class_2960 texture) {
    public static class_1921 method_23576(class_2960 texture) {
        return new class_1921(texture);
    }
}
