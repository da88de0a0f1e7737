/*
 * Draws the flying carpet entity in two stages. First, each frame's entity data is copied into a
 * render state, with motion values smoothed between ticks. Then that state poses a model, which is
 * drawn with a texture picked from the carpet's color, trim, pattern and glow. The state's field
 * defaults hold until its first update.
 */
package com.example.flycarpet.client.render;

import com.example.flycarpet.FlyingCarpetEntity;

import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_897;

public class FlyingCarpetEntityRenderer extends class_897<FlyingCarpetEntity, FlyingCarpetEntityRenderState> {
    private final FlyingCarpetEntityModel model;

    public FlyingCarpetEntityRenderer(class_5617.class_5618 context) {
        super(context);
        // The model is built from the baked part registered for its layer.
        this.model = new FlyingCarpetEntityModel(context.method_32167(FlyingCarpetEntityModel.LAYER));
        this.field_4673 = 1.2F;
    }

    @Override
    public FlyingCarpetEntityRenderState method_55269() {
        return new FlyingCarpetEntityRenderState();
    }

    @Override
    public void method_62354(FlyingCarpetEntity entity, FlyingCarpetEntityRenderState state, float tickProgress) {
        // Base state fields are filled first, and the carpet fields follow.
        super.method_62354(entity, state, tickProgress);
        state.carpetColor = entity.getCarpetColor();
        state.carpetTrim = entity.getCarpetTrim();
        state.carpetPattern = entity.getCarpetPattern();
        state.isGlowing = entity.isLuminous();
        // Each smoothed value blends from the previous-tick value toward the current one by
        // tickProgress; for example, 0.25 between yaw 10 and 30 gives 15.
        state.yaw = class_3532.method_16439(tickProgress, entity.field_5982, entity.method_36454());
        state.bankingRoll = class_3532.method_16439(tickProgress, entity.prevBankingRoll, entity.getBankingRoll());
        state.pitch = class_3532.method_16439(tickProgress, entity.prevPitchAngle, entity.getPitchAngle());
        state.wavePhase = class_3532.method_16439(tickProgress, entity.prevWavePhase, entity.getWavePhase());
        state.speed = class_3532.method_16439(tickProgress, entity.prevForwardSpeed, entity.getForwardSpeed());
        state.groundedProgress = class_3532.method_16439(tickProgress, entity.prevGroundedProgress, entity.groundedProgress);
        // Flags and integrity are copied directly, without smoothing.
        state.isReweaving = entity.isReweaving();
        state.isBoosting = entity.isBoosting();
        state.integrity = entity.getIntegrity();
        // Adds the partial tick, so 40 ticks at progress 0.5 gives 40.5.
        state.age = entity.field_6012 + tickProgress;
    }

    @Override
    public void method_3936(FlyingCarpetEntityRenderState state, class_4587 matrices, class_4597 vertexConsumers, int light) {
        // Pushed so that the rotation, flip and offset below apply only to the carpet model.
        matrices.method_22903();
        // Turn the model to face the entity's interpolated yaw.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0F - state.yaw));
        // Flip X and Y so the model's pixel-space geometry is drawn the right way up.
        matrices.method_22905(-1.0F, -1.0F, 1.0F);
        // Shift the flipped model into place relative to the entity position.
        matrices.method_22904(0.0, -1.46, 0.0);
        class_2960 texture = CarpetTextureGenerator.getEntityTexture(
            state.carpetColor, state.carpetTrim, state.carpetPattern, state.isGlowing);
        class_4588 vertices = vertexConsumers.getBuffer(this.model.method_23500(texture));
        // Glowing carpets render at full brightness.
        int renderLight = state.isGlowing ? 0xF000F0 : light;
        // The model is posed from the state before drawing, so the drawn parts reflect this
        // frame's values.
        this.model.method_2819(state);
        this.model.method_60879(matrices, vertices, renderLight, class_4608.field_21444);
        // Popped first so that the base renderer draws with the original transform.
        matrices.method_22909();
        super.method_3936(state, matrices, vertexConsumers, light);
    }
}
