// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** The result of a raycast against blocks. */
public class class_3965 extends class_239 {
    public class_3965(class_239.class_240 type, class_243 pos) {
        super(type, pos);
    }
}
