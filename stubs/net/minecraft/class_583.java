// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

import java.util.function.Function;

/** An entity model: a root part and the layer its texture is drawn in. */
public abstract class class_583<S extends class_10017> {
    private final class_630 root;
    private final Function<class_2960, class_1921> layerFactory;

    protected class_583(class_630 root, Function<class_2960, class_1921> layerFactory) {
        this.root = root;
        this.layerFactory = layerFactory;
    }

    /** Starts each pose from the baked one. */
    public void method_2819(S state) {
        root.resetTransform();
    }

    public final class_1921 method_23500(class_2960 texture) {
        return layerFactory.apply(texture);
    }

    public final void method_60879(class_4587 matrices, class_4588 vertices, int light, int overlay) {
        root.render(vertices, light, overlay);
    }
}
