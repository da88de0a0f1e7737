/*
 * Carries the rider's movement input as a network payload: two axis floats plus jump, sneak and
 * sprint flags, written and read by a codec under an id in the mod's namespace.
 */
package com.example.flycarpet.network;

import com.example.flycarpet.FlyCarpetMod;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record CarpetInputPayload(float forward, float sideways, boolean jump, boolean sneak, boolean sprint) implements class_8710 {
    public static final class_8710.class_9154<CarpetInputPayload> ID = new class_8710.class_9154<>(class_2960.method_60655(FlyCarpetMod.MOD_ID, "carpet_input"));
    public static final class_9139<class_2540, CarpetInputPayload> CODEC = class_9139.method_56437(CarpetInputPayload::write, CarpetInputPayload::read);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    /**
     * Field order here must match read below, or values land in the wrong fields.
     */
    private static void write(class_2540 buf, CarpetInputPayload payload) {
        buf.method_52941(payload.forward());
        buf.method_52941(payload.sideways());
        buf.method_52964(payload.jump());
        buf.method_52964(payload.sneak());
        buf.method_52964(payload.sprint());
    }

    private static CarpetInputPayload read(class_2540 buf) {
        // Constructor arguments are evaluated left to right, so the reads follow the written
        // order.
        return new CarpetInputPayload(buf.readFloat(), buf.readFloat(), buf.readBoolean(), buf.readBoolean(), buf.readBoolean());
    }
}
