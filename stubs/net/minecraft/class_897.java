// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** An entity renderer. */
public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected float field_4673;

    protected class_897(class_5617.class_5618 context) {
    }

    public abstract S method_55269();

    public void method_62354(T entity, S state, float tickProgress) {
    }

    public void method_3936(S state, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }
}
