// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** A sound that the client's sound manager ticks while it plays, until it is done. */
public abstract class class_1101 implements class_1113 {
    private final class_3414 sound;
    protected boolean field_5446;
    protected int field_5451;
    protected float field_5442 = 1.0f;
    protected float field_5441 = 1.0f;
    protected double field_5439;
    protected double field_5450;
    protected double field_5449;
    private boolean done;

    protected class_1101(class_3414 sound, class_3419 category, Random random) {
        this.sound = sound;
    }

    public abstract void method_16896();

    public boolean method_4793() {
        return done;
    }

    protected final void method_24876() {
        this.done = true;
    }

    public class_3414 getSound() {
        return sound;
    }

    public float getVolume() {
        return field_5442;
    }

    public float getPitch() {
        return field_5441;
    }

    public class_243 getPosition() {
        return new class_243(field_5439, field_5450, field_5449);
    }
}
