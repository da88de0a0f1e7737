/*
 * Registers the single flying carpet item and a creative tab that lists it once per carpet colour.
 * The item is registered when the class initialises. The tab is only built at that point and stays
 * unregistered until register() runs.
 */
package com.example.flycarpet;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class FlyCarpetItems {

    public static final class_2960 FLYING_CARPET_ID = class_2960.method_60655(FlyCarpetMod.MOD_ID, "flying_carpet");
    public static final class_5321<class_1792> FLYING_CARPET_KEY = class_5321.method_29179(class_7924.field_41197, FLYING_CARPET_ID);

    public static final FlyingCarpetItem FLYING_CARPET_ITEM = class_2378.method_39197(
            class_7923.field_41178,
            FLYING_CARPET_KEY,
            new FlyingCarpetItem(new class_1792.class_1793()
                    .method_63686(FLYING_CARPET_KEY)
                    .method_7889(1))
    );

    /**
     * Registry key and creative tab for Flying Carpet items.
     * The tab has a translatable display name and is populated
     * with one item entry per CarpetColor (16 variants total).
     */
    public static final class_5321<class_1761> FLYCARPET_GROUP_KEY =
        class_5321.method_29179(class_7924.field_44688, class_2960.method_60655(FlyCarpetMod.MOD_ID, "flycarpet_group"));

    public static final class_1761 FLYCARPET_GROUP =
        FabricItemGroup.builder()
            .method_47320(() -> new class_1799(FLYING_CARPET_ITEM))
            .method_47321(class_2561.method_43471("itemGroup.flycarpet.flycarpet_group"))
            .method_47317((context, entries) -> {
                // Entries follow enum declaration order, RED first and BLACK last, each a stack
                // made by createWithColor.
                for (CarpetColor c : CarpetColor.values()) {
                    entries.method_45420(FlyingCarpetItem.createWithColor(c));
                }
            })
            .method_47324();

    public static void register() {
        class_2378.method_39197(class_7923.field_44687, FLYCARPET_GROUP_KEY, FLYCARPET_GROUP);
    }
}
