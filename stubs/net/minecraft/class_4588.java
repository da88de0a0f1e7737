// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** Takes what is drawn: drawing is not rebuilt, so each part with boxes is handed on whole. */
public interface class_4588 {
    void drawPart(class_630 part, int light, int overlay);
}
