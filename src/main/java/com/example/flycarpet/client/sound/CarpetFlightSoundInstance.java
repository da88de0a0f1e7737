/*
 * Plays a looping whoosh that follows a ridden carpet and tracks its speed. Each tick it moves the
 * sound to the carpet and eases pitch and volume 12% of the way toward targets that rise with
 * forward speed and boosting. Once the carpet is removed, has no passengers or is reweaving,
 * volume fades by 0.1 per tick, and the sound stops when it reaches zero.
 */
package com.example.flycarpet.client.sound;

import com.example.flycarpet.FlyCarpetSoundEvents;
import com.example.flycarpet.FlyingCarpetEntity;

import net.minecraft.class_1101;
import net.minecraft.class_1113;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

public class CarpetFlightSoundInstance extends class_1101 {
    private final FlyingCarpetEntity carpet;

    public CarpetFlightSoundInstance(FlyingCarpetEntity carpet) {
        super(FlyCarpetSoundEvents.WHOOSH, class_3419.field_15248, class_1113.method_43221());
        this.carpet = carpet;
        this.field_5446 = true;
        this.field_5451 = 0;
        // Starts nearly silent and rises toward the speed-based target.
        this.field_5442 = 0.05F;
        this.field_5441 = 0.85F;
        this.field_5439 = carpet.method_23317();
        this.field_5450 = carpet.method_23318();
        this.field_5449 = carpet.method_23321();
    }

    @Override
    public void method_16896() {
        if (this.carpet.method_31481() || !this.carpet.method_5782() || this.carpet.isReweaving()) {
            this.field_5442 = Math.max(0.0F, this.field_5442 - 0.1F);
            if (this.field_5442 <= 0.0F) {
                this.method_24876();
            }
            return;
        }

        this.field_5439 = this.carpet.method_23317();
        this.field_5450 = this.carpet.method_23318();
        this.field_5449 = this.carpet.method_23321();

        float speed = this.carpet.getForwardSpeed();
        // For example, speed 0.5 without boost gives a pitch target of 1.225 and a volume target
        // of 0.55; the pitch target is kept within 0.7 to 1.9.
        float targetPitch = (float) class_3532.method_15350(0.85D + speed * 0.75D + (this.carpet.isBoosting() ? 0.35D : 0.0D), 0.7D, 1.9D);
        this.field_5441 = class_3532.method_16439(0.12F, this.field_5441, targetPitch);

        float targetVol = (float) class_3532.method_15350(speed * 1.1D + (this.carpet.isBoosting() ? 0.35D : 0.0D), 0.0D, 1.0D);
        this.field_5442 = class_3532.method_16439(0.12F, this.field_5442, targetVol);
    }
}
