/*
 * Uses this item on a block to place a FlyingCarpetEntity next to the clicked position, plays a
 * sound there and takes one item from the stack when there is a player and field_7477 is not set.
 * It also builds a tooltip from the same stack data. The five custom-data keys written by
 * createCustom are the same ones method_7884 and method_7851 read back, so a rename or type change
 * must be made in all three places. Absent keys are skipped when placing and replaced by fixed
 * defaults in the tooltip.
 */
package com.example.flycarpet;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class FlyingCarpetItem extends class_1792 {
    public FlyingCarpetItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        // Everything after this check runs only when method_8608 is false. Otherwise the method
        // returns field_5812 at once, with no spawn, no sound and no item taken, so both paths
        // give the same result value.
        if (world.method_8608()) {
            return class_1269.field_5812;
        }

        class_2338 clickPos = context.method_8037();
        class_2350 side = context.method_8038();
        // The carpet goes in the block position next to clickPos on the side that was clicked, not
        // inside the clicked block itself.
        class_2338 spawnPos = clickPos.method_10093(side);

        // Create flying carpet entity
        FlyingCarpetEntity carpet = new FlyingCarpetEntity(FlyCarpetEntities.FLYING_CARPET, world);
        // Centres the carpet on that block and lifts it 0.05 above the block's lower face: a spawn
        // position of (10, 64, -3) gives (10.5, 64.05, -2.5).
        carpet.method_5814(spawnPos.method_10263() + 0.5, spawnPos.method_10264() + 0.05, spawnPos.method_10260() + 0.5);
        carpet.method_36456(context.method_8044());
        carpet.field_5982 = context.method_8044();

        // Dynamically assign appearance and attributes based on carpet_item's CUSTOM_DATA
        class_1799 stack = context.method_8041();
        // With no component, every carpet property keeps the value the entity's constructor gave
        // it. Each key is also checked on its own, so a tag holding only CarpetColor changes the
        // colour and nothing else.
        class_9279 customNbtComp = stack.method_57824(class_9334.field_49628);
        if (customNbtComp != null) {
            class_2487 tag = customNbtComp.method_57461();
            if (tag.method_10545("CarpetColor")) {
                carpet.setCarpetColor(CarpetColor.byId(tag.method_10550("CarpetColor")));
            }
            if (tag.method_10545("CarpetTrim")) {
                carpet.setCarpetTrim(CarpetTrim.byId(tag.method_10550("CarpetTrim")));
            }
            if (tag.method_10545("CarpetPattern")) {
                carpet.setCarpetPattern(CarpetPattern.byId(tag.method_10550("CarpetPattern")));
            }
            if (tag.method_10545("IsGlowing")) {
                carpet.setLuminous(tag.method_10577("IsGlowing"));
            }
            if (tag.method_10545("IsSwift")) {
                carpet.setSwift(tag.method_10577("IsSwift"));
            }
        }

        // The entity is added only after all tag values are applied, so it enters the world
        // already styled.
        world.method_8649(carpet);

        // The sound coordinates are read back from the carpet after it is placed, so they match
        // the centred spawn point rather than the raw clicked position.
        world.method_43128(null, carpet.method_23317(), carpet.method_23318(), carpet.method_23321(), FlyCarpetSoundEvents.FLAP, class_3419.field_15245, 0.8f, 1.2f);

        // Decrement stack if not in creative
        class_1657 player = context.method_8036();
        // With no player in the context nothing is taken. Otherwise one item is removed unless
        // field_7477 of the player's method_31549 is set.
        if (player != null && !player.method_31549().field_7477) {
            stack.method_7934(1);
        }

        return class_1269.field_5812;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // Extract Custom NBT variables
        CarpetColor color = CarpetColor.RED;
        // These fallbacks (RED, GOLD, ROYAL, both perks off) give a stack without custom data the
        // same description as the output of createWithColor(CarpetColor.RED).
        CarpetTrim trim = CarpetTrim.GOLD;
        CarpetPattern pattern = CarpetPattern.ROYAL;
        boolean isGlowing = false;
        boolean isSwift = false;

        // This repeats the key-by-key read from method_7884, but into local variables, so the
        // tooltip needs no entity. A key missing from the tag keeps its fallback.
        class_9279 customNbtComp = stack.method_57824(class_9334.field_49628);
        if (customNbtComp != null) {
            class_2487 tag = customNbtComp.method_57461();
            if (tag.method_10545("CarpetColor")) {
                color = CarpetColor.byId(tag.method_10550("CarpetColor"));
            }
            if (tag.method_10545("CarpetTrim")) {
                trim = CarpetTrim.byId(tag.method_10550("CarpetTrim"));
            }
            if (tag.method_10545("CarpetPattern")) {
                pattern = CarpetPattern.byId(tag.method_10550("CarpetPattern"));
            }
            if (tag.method_10545("IsGlowing")) {
                isGlowing = tag.method_10577("IsGlowing");
            }
            if (tag.method_10545("IsSwift")) {
                isSwift = tag.method_10577("IsSwift");
            }
        }

        // Informative Title
        tooltip.add(class_2561.method_43470("Grand 2-Player Magic Carpet").method_27695(class_124.field_1065, class_124.field_1056));
        tooltip.add(class_2561.method_43473());

        // Carpet color, trim, pattern details
        tooltip.add(class_2561.method_43470("• Fabric Color: ").method_27692(class_124.field_1080)
                .method_10852(class_2561.method_43470(color.getDisplayName()).method_27692(class_124.field_1068)));
        // Each detail line is a label with its value attached through method_10852, and the two
        // parts are styled separately, so the label and the value keep their own formatting.
        tooltip.add(class_2561.method_43470("• Metal Trim: ").method_27692(class_124.field_1080)
                .method_10852(class_2561.method_43470(trim.getDisplayName()).method_27692(class_124.field_1054)));
        tooltip.add(class_2561.method_43470("• Motif Pattern: ").method_27692(class_124.field_1080)
                .method_10852(class_2561.method_43470(pattern.getDisplayName()).method_27692(class_124.field_1075)));

        // Details for special upgrade traits
        if (isGlowing) {
            // Perk lines appear only when the flag is true, so a carpet without perks shows
            // neither line.
            tooltip.add(class_2561.method_43470("✨ Luminous Night Glow").method_27692(class_124.field_1076));
        }
        if (isSwift) {
            // The 25% figure is fixed text in this string and is not read from any value.
            tooltip.add(class_2561.method_43470("⚡ Swiftweave (+25% Speed)").method_27692(class_124.field_1060));
        }

        // Customization instructions
        tooltip.add(class_2561.method_43473());
        // The instruction block is the same for every stack and does not depend on the tag.
        tooltip.add(class_2561.method_43470("Shift + Right-Click Placed Carpet with:").method_27692(class_124.field_1063));
        tooltip.add(class_2561.method_43470("  - Dyes / Wool: ").method_27692(class_124.field_1080)
                .method_10852(class_2561.method_43470("Change fabric color").method_27692(class_124.field_1068)));
        tooltip.add(class_2561.method_43470("  - Ingot / Diamond / Amethyst: ").method_27692(class_124.field_1080)
                .method_10852(class_2561.method_43470("Change metal trim").method_27692(class_124.field_1054)));
        tooltip.add(class_2561.method_43470("  - Stars / Flame / Leaves / Dust: ").method_27692(class_124.field_1080)
                .method_10852(class_2561.method_43470("Change pattern").method_27692(class_124.field_1075)));
        tooltip.add(class_2561.method_43470("  - Glow Ink / Feather: ").method_27692(class_124.field_1080)
                .method_10852(class_2561.method_43470("Apply special perks").method_27692(class_124.field_1076)));
    }

    /**
     * Helper factory method to create custom carpet ItemStacks with CUSTOM_DATA
     */
    public static class_1799 createCustom(CarpetColor color, CarpetTrim trim, CarpetPattern pattern, boolean isGlowing, boolean isSwift) {
        // All five keys are always written, so a stack made here never falls back to the tooltip
        // defaults and always sets every property on placement. The ids come from getId and are
        // read back with byId.
        class_1799 stack = new class_1799(FlyCarpetItems.FLYING_CARPET_ITEM);
        class_2487 tag = new class_2487();
        tag.method_10569("CarpetColor", color.getId());
        tag.method_10569("CarpetTrim", trim.getId());
        tag.method_10569("CarpetPattern", pattern.getId());
        tag.method_10556("IsGlowing", isGlowing);
        tag.method_10556("IsSwift", isSwift);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
        return stack;
    }

    /**
     * Helper factory method to create a custom carpet ItemStack with just a color preset.
     */
    public static class_1799 createWithColor(CarpetColor color) {
        // Only the colour varies here. Trim GOLD, pattern ROYAL and both perks off are still
        // written as explicit keys.
        return createCustom(color, CarpetTrim.GOLD, CarpetPattern.ROYAL, false, false);
    }
}
