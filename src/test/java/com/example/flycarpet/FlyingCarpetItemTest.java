/*
 * Checks how the flying carpet item behaves in a host world whose floor is at y 64. Each test gets
 * a fresh TestHost, so each test's world starts empty. Placing the carpet through host.use should
 * spawn a carpet whose look and perks come from the stack, play a flap sound and take the stack
 * unless the player is creative. Placing it in a client world should do nothing. The tests also
 * check the creative tab's stacks and the tooltip lines a custom stack and a plain stack produce.
 */
package com.example.flycarpet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class FlyingCarpetItemTest {
    private final TestHost host = new TestHost();

    /**
     * Collects the tooltip by handing an empty list to the item's method_7851, with null for the
     * other two arguments, then turns each text line into its plain string so tests can match
     * exact lines.
     */
    private static List<String> tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        stack.method_7909().method_7851(stack, null, lines, null);
        return lines.stream().map(class_2561::getString).toList();
    }

    @Test
    void placingSpawnsTheCarpetOnTheClickedFaceWithTheStacksLookAndPerks() {
        class_3222 player = host.player(30.0f);
        class_1799 stack = FlyingCarpetItem.createCustom(CarpetColor.BLUE, CarpetTrim.DIAMOND, CarpetPattern.DRAGON, true, true);

        // Clicks the north face of block (10, 64, -2) with a player facing yaw 30.
        host.use(player, stack, 10, 64, -2, class_2350.NORTH);

        // Index 0 holds the player that host.player added to the world, so the spawned carpet is
        // the second entity.
        FlyingCarpetEntity carpet = (FlyingCarpetEntity) host.world.entities.get(1);
        // The expected position is the block's x and z plus 0.5, with y 64.05, just above the
        // world floor at 64.
        assertEquals(10.5, carpet.method_23317());
        assertEquals(64.05, carpet.method_23318(), 1e-9);
        assertEquals(-2.5, carpet.method_23321());
        assertEquals(30.0f, carpet.method_36454());
        // Both the getter and this field should carry the placing player's yaw of 30.
        assertEquals(30.0f, carpet.field_5982);
        assertSame(CarpetColor.BLUE, carpet.getCarpetColor());
        assertSame(CarpetTrim.DIAMOND, carpet.getCarpetTrim());
        assertSame(CarpetPattern.DRAGON, carpet.getCarpetPattern());
        assertTrue(carpet.isLuminous());
        assertTrue(carpet.isSwift());
        class_1937.Sound flap = host.world.sounds.get(0);
        assertSame(FlyCarpetSoundEvents.FLAP, flap.event());
        assertEquals(10.5, flap.x());
        // A player who is not creative uses up the single item.
        assertEquals(0, stack.getCount());
    }

    @Test
    void placingKeepsTheStackInCreativeAndSpawnsNothingOnTheClient() {
        class_3222 creative = host.player(0.0f);
        // With this flag set, the placing below must leave the stack's count at 1.
        creative.method_31549().field_7477 = true;
        class_1799 plain = new class_1799(FlyCarpetItems.FLYING_CARPET_ITEM);
        host.use(creative, plain, 0, 63, 0, class_2350.UP);
        FlyingCarpetEntity carpet = (FlyingCarpetEntity) host.world.entities.get(1);
        assertEquals(1, plain.getCount());
        // A stack without custom data reads as red and without the glow perk.
        assertSame(CarpetColor.RED, carpet.getCarpetColor());
        assertFalse(carpet.isLuminous());

        class_1937 client = new class_1937(true, 64.0);
        class_3222 player = host.player(0.0f);
        class_1799 stack = new class_1799(FlyCarpetItems.FLYING_CARPET_ITEM);
        // The player is not creative, so the unchanged count and the empty entity and sound lists
        // show that a client-side world skips placing altogether.
        stack.method_7909().method_7884(new class_1838(client, player, stack, new class_2338(0, 63, 0), class_2350.UP));
        assertTrue(client.entities.isEmpty());
        assertTrue(client.sounds.isEmpty());
        assertEquals(1, stack.getCount());
    }

    @Test
    void creativeTabListsOneGoldRoyalCarpetPerColourInOrder() {
        List<class_1799> stacks = FlyCarpetItems.FLYCARPET_GROUP.getDisplayStacks();

        // One stack per colour, 16 in all, in colour id order.
        assertEquals(16, stacks.size());
        for (int i = 0; i < 16; i++) {
            // Reads the component stored under class_9334.field_49628 as a compound. The colour id
            // must equal the stack's index, so stack 0 has colour 0 and stack 15 has colour 15.
            class_2487 tag = stacks.get(i).method_57824(class_9334.field_49628).method_57461();
            assertEquals(i, tag.method_10550("CarpetColor"));
            assertEquals(CarpetTrim.GOLD.getId(), tag.method_10550("CarpetTrim"));
            assertEquals(CarpetPattern.ROYAL.getId(), tag.method_10550("CarpetPattern"));
            assertSame(FlyCarpetItems.FLYING_CARPET_ITEM, stacks.get(i).method_7909());
        }
        // The tab's name is expected to come back as this exact key string.
        assertEquals("itemGroup.flycarpet.flycarpet_group", FlyCarpetItems.FLYCARPET_GROUP.getDisplayName().getString());
        assertSame(FlyCarpetItems.FLYING_CARPET_ITEM, FlyCarpetItems.FLYCARPET_GROUP.getIcon().method_7909());
    }

    @Test
    void tooltipShowsTheLookAndPerksAndAPlainStackReadsAsThePreset() {
        List<String> custom = tooltip(FlyingCarpetItem.createCustom(CarpetColor.CYAN, CarpetTrim.ECHO, CarpetPattern.CYBER, true, true));
        assertTrue(custom.contains("• Fabric Color: Astral Cyan"));
        assertTrue(custom.contains("• Metal Trim: Deep Sculk"));
        assertTrue(custom.contains("• Motif Pattern: Cyber Circuit"));
        assertTrue(custom.contains("✨ Luminous Night Glow"));
        assertTrue(custom.contains("⚡ Swiftweave (+25% Speed)"));

        List<String> plain = tooltip(new class_1799(FlyCarpetItems.FLYING_CARPET_ITEM));
        assertTrue(plain.contains("• Fabric Color: Crimson Red"));
        assertTrue(plain.contains("• Metal Trim: Solar Gold"));
        assertTrue(plain.contains("• Motif Pattern: Royal Mandala"));
        // The plain stack lacks only the two perk lines, so its tooltip is exactly two lines
        // shorter.
        assertEquals(custom.size() - 2, plain.size());
    }
}
