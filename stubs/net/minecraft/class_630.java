// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

import java.util.List;
import java.util.Map;

/** A baked model part: boxes, pivot, angles and named children. */
public class class_630 {
    /** A box at texture offset (u, v). */
    public record Cuboid(int u, int v, float x, float y, float z, float sizeX, float sizeY, float sizeZ, class_5605 dilation) {
    }

    public final List<Cuboid> cuboids;
    public final Map<String, class_630> children;
    private final class_5603 rest;
    public float pivotX;
    public float field_3656;
    public float pivotZ;
    public float field_3654;
    public float field_3674;

    class_630(List<Cuboid> cuboids, Map<String, class_630> children, class_5603 rest) {
        this.cuboids = cuboids;
        this.children = children;
        this.rest = rest;
        resetTransform();
    }

    public class_630 method_32086(String name) {
        return children.get(name);
    }

    /** Puts this part and its children back at their baked pivots with no rotation. */
    void resetTransform() {
        pivotX = rest.pivotX();
        field_3656 = rest.pivotY();
        pivotZ = rest.pivotZ();
        field_3654 = 0.0f;
        field_3674 = 0.0f;
        children.values().forEach(class_630::resetTransform);
    }

    void render(class_4588 vertices, int light, int overlay) {
        if (!cuboids.isEmpty()) vertices.drawPart(this, light, overlay);
        children.values().forEach(child -> child.render(vertices, light, overlay));
    }
}
