/*
 * Builds and registers the flying carpet entity type as soon as the class initialises. Its ID has
 * the same path as the carpet item's ID, but the two are keys in different registries.
 */
package com.example.flycarpet;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class FlyCarpetEntities {

    public static final class_2960 FLYING_CARPET_ID = class_2960.method_60655(FlyCarpetMod.MOD_ID, "flying_carpet");
    public static final class_5321<class_1299<?>> FLYING_CARPET_KEY = class_5321.method_29179(class_7924.field_41266, FLYING_CARPET_ID);

    public static final class_1299<FlyingCarpetEntity> FLYING_CARPET = class_2378.method_39197(
            class_7923.field_41177,
            FLYING_CARPET_KEY,
            class_1299.class_1300.<FlyingCarpetEntity>method_5903(FlyingCarpetEntity::new, class_1311.field_17715)
                    .method_17687(2.4f, 0.45f)
                    .method_27299(10)
                    .method_27300(2)
                    .method_5905(FLYING_CARPET_KEY)
    );

    /**
     * The body is empty; calling it forces class initialisation, which runs the registration in
     * the static field above.
     */
    public static void register() {
    }
}
