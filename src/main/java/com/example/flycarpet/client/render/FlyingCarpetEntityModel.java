/*
 * Builds a 12-segment jointed carpet model and poses it each frame from a render state.
 * getTexturedModelData lays out the part tree: each segment is a child of the root with its cloth,
 * rails and optional cushion, while the fringes and the four corner posts hang from the first and
 * last segments. The constructor looks those parts up by the same names, so renaming a part in the
 * layout means changing its lookup too. method_2819 writes rotations and vertical pivots onto the
 * looked-up parts from the state's banking, pitch, speed, wave phase, age and grounded progress.
 */
package com.example.flycarpet.client.render;

import com.example.flycarpet.FlyCarpetMod;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

public class FlyingCarpetEntityModel extends class_583<FlyingCarpetEntityRenderState> {
    public static final class_5601 LAYER = new class_5601(class_2960.method_60655(FlyCarpetMod.MOD_ID, "flying_carpet"), "main");

    private final class_630 root;
    /**
     * Indexed from front to back; the length matches the 12 segments created in the layout and
     * posed in method_2819.
     */
    private final class_630[] segments = new class_630[12];
    private final class_630 frontFringe;
    private final class_630 backFringe;
    private final class_630 cornerFL;
    private final class_630 cornerFR;
    private final class_630 cornerBL;
    private final class_630 cornerBR;

    public FlyingCarpetEntityModel(class_630 root) {
        super(root, class_1921::method_23576);
        this.root = root;
        for (int i = 0; i < 12; i++) {
            this.segments[i] = root.method_32086("segment" + i);
        }
        // Fringes and corner posts are children of segment0 and segment11, not of root, so they
        // are looked up there.
        this.frontFringe = this.segments[0].method_32086("front_fringe");
        this.backFringe = this.segments[11].method_32086("back_fringe");
        this.cornerFL = this.segments[0].method_32086("corner_fl");
        this.cornerFR = this.segments[0].method_32086("corner_fr");
        this.cornerBL = this.segments[11].method_32086("corner_bl");
        this.cornerBR = this.segments[11].method_32086("corner_br");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 rootData = modelData.method_32111();

        // 12 articulating segments, each with its own texture rows
        for (int i = 0; i < 12; i++) {
            // Segments sit 4 units apart, matching each cloth's depth of 4 (z -2 to 2); e.g. i 0
            // gives pivot z -22 and i 11 gives 22, so the cloth spans z -24 to 24.
            float pivotZ = -22.0f + i * 4.0f;
            // Every segment pivots at y 22, the same base that method_2819 adds its offsets to;
            // the cloth's texture row i*8 matches the generator's seg*8 rows.
            class_5610 segment = rootData.method_32117("segment" + i, class_5606.method_32108(), class_5603.method_32090(0.0f, 22.0f, pivotZ));
            
            // Main cloth panel of this segment (width 36, height 1, depth 4)
            segment.method_32117("cloth", class_5606.method_32108()
                .method_32101(0, i * 8)
                .method_32098(-18.0f, 0.0f, -2.0f, 36.0f, 1.0f, 4.0f, new class_5605(0.0f)), 
                class_5603.field_27701);
            
            // Left side rail (texture from u=90)
            segment.method_32117("left_rail", class_5606.method_32108()
                .method_32101(90, i * 8)
                .method_32098(-19.0f, -0.6f, -2.0f, 1.0f, 1.6f, 4.0f, new class_5605(0.0f)), 
                class_5603.field_27701);
                
            // Right side rail (texture from u=105)
            segment.method_32117("right_rail", class_5606.method_32108()
                .method_32101(105, i * 8)
                .method_32098(18.0f, -0.6f, -2.0f, 1.0f, 1.6f, 4.0f, new class_5605(0.0f)), 
                class_5603.field_27701);
            
            // Front seating cushion for Driver
            if (i >= 2 && i <= 4) {
                // Cushions on segments 2..4 and 7..9 use v offset i*8 into the cushion strip,
                // which the generator paints over rows 0..95.
                segment.method_32117("driver_cushion", class_5606.method_32108()
                    .method_32101(120, i * 8)
                    .method_32098(-12.0f, -1.0f, -2.0f, 24.0f, 1.2f, 4.0f, new class_5605(0.0f)), 
                    class_5603.field_27701);
            }
            // Passenger beanbag section
            if (i >= 7 && i <= 9) {
                segment.method_32117("passenger_cushion", class_5606.method_32108()
                    .method_32101(120, i * 8)
                    .method_32098(-12.0f, -1.0f, -2.0f, 24.0f, 1.2f, 4.0f, new class_5605(0.0f)), 
                    class_5603.field_27701);
            }
            
            // Front Span tassels on segment0
            if (i == 0) {
                // The front fringe pivots 2 units ahead of segment0's pivot and its box extends
                // further forward, so it hangs past the front edge; the back fringe mirrors this
                // at z +2 on segment11.
                segment.method_32117("front_fringe", class_5606.method_32108()
                    .method_32101(0, 105)
                    .method_32098(-17.0f, 0.0f, -3.0f, 34.0f, 1.0f, 3.0f, new class_5605(0.0f)), 
                    class_5603.method_32090(0.0f, 0.0f, -2.0f));
                // Corner posts on the front corners
                segment.method_32117("corner_fl", class_5606.method_32108()
                    .method_32101(80, 105)
                    .method_32098(-1.0f, 0.0f, -1.0f, 2.0f, 6.0f, 2.0f, new class_5605(0.0f)), 
                    class_5603.method_32090(-18.0f, 0.2f, -1.8f));
                // Corner posts pivot at x -18 and 18, the cloth's side edges, each with a 2x6x2
                // box.
                segment.method_32117("corner_fr", class_5606.method_32108()
                    .method_32101(90, 105)
                    .method_32098(-1.0f, 0.0f, -1.0f, 2.0f, 6.0f, 2.0f, new class_5605(0.0f)), 
                    class_5603.method_32090(18.0f, 0.2f, -1.8f));
            } else if (i == 11) { // Back tassel fringe
                segment.method_32117("back_fringe", class_5606.method_32108()
                    .method_32101(0, 115)
                    .method_32098(-17.0f, 0.0f, 0.0f, 34.0f, 1.0f, 3.0f, new class_5605(0.0f)), 
                    class_5603.method_32090(0.0f, 0.0f, 2.0f));
                segment.method_32117("corner_bl", class_5606.method_32108()
                    .method_32101(80, 115)
                    .method_32098(-1.0f, 0.0f, -1.0f, 2.0f, 6.0f, 2.0f, new class_5605(0.0f)), 
                    class_5603.method_32090(-18.0f, 0.2f, 1.8f));
                segment.method_32117("corner_br", class_5606.method_32108()
                    .method_32101(90, 115)
                    .method_32098(-1.0f, 0.0f, -1.0f, 2.0f, 6.0f, 2.0f, new class_5605(0.0f)), 
                    class_5603.method_32090(18.0f, 0.2f, 1.8f));
            }
        }
        // This 256x256 size must match the image size in
        // CarpetTextureGenerator.generateEntityTexture.
        return class_5607.method_32110(modelData, 256, 256);
    }

    @Override
    public void method_2819(FlyingCarpetEntityRenderState state) {
        // The super call comes first, so the values assigned below are the last ones this method
        // writes.
        super.method_2819(state);

        // Whole-body banking and pitch
        this.root.field_3674 = (float) Math.toRadians(state.bankingRoll);
        this.root.field_3654 = (float) Math.toRadians(state.pitch);

        // Wave amplitude grows with speed and fades out when grounded
        float flyFactor = 1.0f - state.groundedProgress;
        // The ternary parses as isBoosting ? 0.35 : (0.12 + speed * 0.26), so boosting fixes the
        // amplitude regardless of speed; e.g. speed 0.5 without boost gives 0.25.
        float baseAmplitude = state.isBoosting ? 0.35f : 0.12f + state.speed * 0.26f;

        // Each segment's phase lags by 0.34 per index in the primary and pitch terms and by 0.55
        // in the secondary term, so neighbours are offset into a travelling flap; segment 11
        // trails segment 0 by 3.74 in the primary phase.
        for (int i = 0; i < 12; i++) {
            // Layered sine flaps: primary wave + high-frequency harmonic ripple
            float wavePrimary = class_3532.method_15374(state.wavePhase - i * 0.34f) * baseAmplitude;
            float waveSecondary = class_3532.method_15362(state.wavePhase * 1.5f - i * 0.55f) * (baseAmplitude * 0.22f);
            // The two wave terms are summed first and then scaled by flyFactor together.
            float combinedWave = (wavePrimary + waveSecondary) * flyFactor;

            // Sequential aerodynamic pitching
            float pitchWave = class_3532.method_15362(state.wavePhase - i * 0.34f) * baseAmplitude * 0.16f * flyFactor;

            // Span-wise flutter, stronger at the outer segments and with speed
            float edgeWeight = Math.abs(i - 5.5f) / 5.5f;
            // edgeWeight is 1 at segments 0 and 11 and about 0.09 at segments 5 and 6, so this
            // shear is strongest at the ends; it runs on age, not on wavePhase.
            float liftShear = class_3532.method_15374(state.age * 1.6f + i * 0.7f) * (0.015f + state.speed * 0.06f) * edgeWeight * flyFactor;

            // Banked sweeping arc (centrifugal force curving wings into turns)
            float sweepRoll = (float) Math.toRadians(state.bankingRoll) * (0.04f * (i - 5.5f)) * flyFactor;

            // Middle sags and the ends droop when landed
            float groundSag = (float) (Math.sin(i / 11.0 * Math.PI) * -0.05f + (i == 0 || i == 11 ? 0.06f : 0.0f)) * state.groundedProgress;

            // Twitch while reweaving
            float reweavingVibration = 0.0f;
            // This vibration is not scaled by flyFactor, so it also shows while grounded.
            if (state.isReweaving) {
                reweavingVibration = class_3532.method_15374(state.age * 2.8f + i * 1.1f) * 0.05f;
            }

            // The pivot is rebuilt from 22 every frame, not accumulated. sweepRoll scales the bank
            // by 0.04*(i-5.5), from -0.22 at segment 0 to 0.22 at segment 11, so the ends roll
            // opposite ways. groundSag shifts segment 5 by about -0.05 and segments 0 and 11 by
            // +0.06.
            this.segments[i].field_3656 = 22.0f + combinedWave + groundSag + reweavingVibration; 
            this.segments[i].field_3654 = pitchWave + liftShear;
            // Even segments add +0.5 times liftShear to their roll and odd ones -0.5 times, so
            // neighbours twist against each other.
            this.segments[i].field_3674  = (i % 2 == 0 ? 1.0f : -1.0f) * liftShear * 0.5f + sweepRoll + reweavingVibration * 0.2f;
        }

        // Tassels flutter and trail with speed and banking
        float fluttering = class_3532.method_15374(state.age * 1.8f) * 0.18f * flyFactor;
        // bankingPull is one shared roll for all four corner posts and, unlike fluttering, is not
        // scaled by flyFactor. Front pieces pitch by negative speed terms and back pieces by
        // positive ones; e.g. speed 1 gives the front fringe -0.55 and the back fringe 0.75 before
        // flutter.
        float bankingPull = (float) Math.toRadians(state.bankingRoll) * 0.4f;
        this.frontFringe.field_3654 = -state.speed * 0.55f + fluttering;
        this.backFringe.field_3654  =  state.speed * 0.75f + fluttering;
        this.cornerFL.field_3654 = -state.speed * 0.4f + fluttering;
        this.cornerFL.field_3674  = -bankingPull;
        this.cornerFR.field_3654 = -state.speed * 0.4f + fluttering;
        this.cornerFR.field_3674  = -bankingPull;
        this.cornerBL.field_3654 =  state.speed * 0.5f + fluttering;
        this.cornerBL.field_3674  = -bankingPull;
        this.cornerBR.field_3654 =  state.speed * 0.5f + fluttering;
        this.cornerBR.field_3674  = -bankingPull;
    }
}
