/*
 * Carries one frame's snapshot of a flying carpet's look and motion; the entity renderer fills it
 * from the entity and then hands it to the model and the draw call.
 */
package com.example.flycarpet.client.render;

import com.example.flycarpet.CarpetColor;
import com.example.flycarpet.CarpetPattern;
import com.example.flycarpet.CarpetTrim;

import net.minecraft.class_10017;

public class FlyingCarpetEntityRenderState extends class_10017 {
    public CarpetColor carpetColor = CarpetColor.RED;
    public CarpetTrim carpetTrim = CarpetTrim.GOLD;
    public CarpetPattern carpetPattern = CarpetPattern.ROYAL;
    public boolean isGlowing = false;
    public float yaw = 0.0F;
    public float wavePhase = 0.0F;
    public float waveAmplitude = 0.0F;
    public float speed = 0.0F;
    public float bankingRoll = 0.0F;
    public float pitch = 0.0F;
    /**
     * Starts at 1.0, unlike the other floats; the renderer overwrites it every frame with an
     * interpolated value.
     */
    public float groundedProgress = 1.0F;
    public boolean isReweaving = false;
    public float reweaveProgress = 0.0F;
    public boolean isBoosting = false;
    public float integrity = 100.0F;
    public float age = 0.0F;
}
