// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** An image: an ARGB pixel array. */
public class class_1011 {
    private final int width;
    private final int height;
    private final int[] pixels;

    public class_1011(int width, int height, boolean useStb) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public void method_61941(int x, int y, int argb) {
        pixels[y * width + x] = argb;
    }

    public int getColorArgb(int x, int y) {
        return pixels[y * width + x];
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
