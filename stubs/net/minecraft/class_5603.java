// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** Where a model part's pivot lies. */
public record class_5603(float pivotX, float pivotY, float pivotZ) {
    public static final class_5603 field_27701 = method_32090(0.0f, 0.0f, 0.0f);

    public static class_5603 method_32090(float pivotX, float pivotY, float pivotZ) {
        return new class_5603(pivotX, pivotY, pivotZ);
    }
}
