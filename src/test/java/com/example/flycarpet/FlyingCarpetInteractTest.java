/*
 * Covers what a player's click, a hit and a save do to a placed carpet. click() puts an item in
 * the main hand and calls method_5688, whose result the tests compare. Sneaking with a matching
 * item changes colour, trim, pattern, luminous or swift, and uses one item outside creative. An
 * item that matches nothing boards instead, up to two riders. Sneaking empty-handed picks the
 * carpet up as an item that keeps its look, and the NBT read also accepts older saves.
 */
package com.example.flycarpet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

class FlyingCarpetInteractTest {
    private final TestHost host = new TestHost();
    /**
     * Each test starts from one carpet with the default look: red, gold trim, royal pattern.
     */
    private final FlyingCarpetEntity carpet = host.carpet(0.5, 64.05, 0.5);

    private class_1269 click(class_3222 player, class_1799 held) {
        player.setStackInHand(class_1268.MAIN_HAND, held);
        return carpet.method_5688(player, class_1268.MAIN_HAND);
    }

    @Test
    void shiftClickingWithItemsCustomisesTheCarpetAndUsesOneOutsideCreative() {
        class_3222 player = host.player(0.0f);
        player.setSneaking(true);
        class_1799 wool = new class_1799(CarpetColor.GREEN.getWoolItem(), 2);
        // A wool stack of 2 sets the colour and drops to 1, and the flap sound is the first world
        // sound.
        assertEquals(class_1269.field_5812, click(player, wool));
        assertSame(CarpetColor.GREEN, carpet.getCarpetColor());
        assertEquals(1, wool.getCount());
        assertSame(FlyCarpetSoundEvents.FLAP, host.world.sounds.get(0).event());

        click(player, new class_1799(CarpetColor.PINK.getDyeItem()));
        assertSame(CarpetColor.PINK, carpet.getCarpetColor());
        click(player, new class_1799(class_1802.field_8603));
        assertSame(CarpetTrim.DIAMOND, carpet.getCarpetTrim());
        // This item changes the pattern and is used up, while the royal item below leaves its
        // count at 1.
        class_1799 celestial = new class_1799(class_1802.field_8449);
        click(player, celestial);
        assertSame(CarpetPattern.CELESTIAL, carpet.getCarpetPattern());
        assertEquals(0, celestial.getCount());
        class_1799 royal = new class_1799(class_1802.field_8868);
        click(player, royal);
        assertSame(CarpetPattern.ROYAL, carpet.getCarpetPattern());
        assertEquals(1, royal.getCount());

        // Ink toggles luminous on each use and is consumed each time, so 2 uses leave 0.
        class_1799 ink = new class_1799(class_1802.field_28410, 2);
        click(player, ink);
        assertTrue(carpet.isLuminous());
        click(player, ink);
        assertFalse(carpet.isLuminous());
        assertEquals(0, ink.getCount());
        click(player, new class_1799(class_1802.field_49098));
        assertTrue(carpet.isSwift());

        // With method_31549().field_7477 set, the creative case in the test's name, the dye still
        // recolours but keeps its count.
        player.method_31549().field_7477 = true;
        class_1799 dye = new class_1799(CarpetColor.BLACK.getDyeItem());
        click(player, dye);
        assertSame(CarpetColor.BLACK, carpet.getCarpetColor());
        assertEquals(1, dye.getCount());
    }

    @Test
    void anItemThatMatchesNothingFallsThroughToBoarding() {
        class_3222 player = host.player(0.0f);
        player.setSneaking(true);

        // A fresh item matches no rule, so the click falls through to boarding and still returns
        // field_5812; the colour stays red and the mount sound plays.
        assertEquals(class_1269.field_5812, click(player, new class_1799(new class_1792(new class_1792.class_1793()))));

        assertSame(carpet, player.method_5854());
        assertSame(CarpetColor.RED, carpet.getCarpetColor());
        assertSame(FlyCarpetSoundEvents.MOUNT, host.world.sounds.get(0).event());
    }

    @Test
    void sneakingEmptyHandedPicksUpALuminousCarpetThatPlacesAgainLuminous() {
        carpet.setCarpetColor(CarpetColor.LIME);
        carpet.setLuminous(true);
        class_3222 player = host.player(0.0f);
        player.setSneaking(true);

        // The empty-handed sneak click marks the carpet removed at once; after a tick no carpet
        // entity remains and one item has dropped.
        click(player, class_1799.EMPTY);

        assertTrue(carpet.method_31481());
        host.tick(1);
        assertTrue(host.world.entities.stream().noneMatch(FlyingCarpetEntity.class::isInstance));
        class_1799 dropped = host.world.drops.get(0);
        // Using the dropped item on the top face of (0, 63, 0) places a carpet that still has the
        // lime colour and the luminous flag.
        host.use(player, dropped, 0, 63, 0, class_2350.UP);
        FlyingCarpetEntity placed = (FlyingCarpetEntity) host.world.entities.get(1);
        assertSame(CarpetColor.LIME, placed.getCarpetColor());
        assertTrue(placed.isLuminous());
    }

    @Test
    void twoRidersBoardAndSitAheadAndBehindAlongTheYaw() {
        carpet.method_36456(90.0f);
        class_3222 driver = host.player(90.0f);
        class_3222 passenger = host.player(90.0f);
        class_3222 third = host.player(90.0f);

        click(driver, class_1799.EMPTY);
        click(passenger, class_1799.EMPTY);
        // Once two riders are on, a third is turned away with field_5811 and stays unmounted.
        assertEquals(class_1269.field_5811, click(third, class_1799.EMPTY));
        assertNull(third.method_5854());
        host.tick(1);

        // At yaw 90 the forward vector (-sin, cos) is (-1, 0), so the driver at x - 0.7 sits ahead
        // and the passenger at x + 0.7 behind. Both ride 0.2 up plus a bob of sin(phase)*0.045,
        // with the passenger's phase shifted by -3.0.
        double bob = Math.sin(carpet.getWavePhase()) * 0.045;
        assertEquals(carpet.method_23317() - 0.7, driver.method_23317(), 1e-6);
        assertEquals(carpet.method_23318() + 0.2 + bob, driver.method_23318(), 1e-6);
        assertEquals(carpet.method_23321(), driver.method_23321(), 1e-6);
        assertEquals(carpet.method_23317() + 0.7, passenger.method_23317(), 1e-6);
        assertEquals(carpet.method_23318() + 0.2 + Math.sin(carpet.getWavePhase() - 3.0) * 0.045, passenger.method_23318(), 1e-6);
    }

    @Test
    void aReweavingCarpetCannotBeBoarded() {
        carpet.setReweaving(true);
        class_3222 player = host.player(0.0f);

        // Reweaving blocks boarding: the click returns field_5811 and leaves the player unmounted.
        assertEquals(class_1269.field_5811, click(player, class_1799.EMPTY));
        assertNull(player.method_5854());
    }

    @Test
    void aHitDropsTheCustomisedCarpetUnlessItIsInvulnerable() {
        carpet.setInvulnerable(true);
        // While invulnerable, the hit returns false, and nothing drops or is removed.
        assertFalse(carpet.method_64397(host.world, new class_1282(), 5.0f));
        assertFalse(carpet.method_31481());
        assertTrue(host.world.drops.isEmpty());

        carpet.setInvulnerable(false);
        carpet.setCarpetTrim(CarpetTrim.ECHO);
        carpet.setSwift(true);
        // A normal hit removes the carpet and drops an item whose tag, read through method_57824,
        // carries the trim id and IsSwift, so the look survives the drop.
        assertTrue(carpet.method_64397(host.world, new class_1282(), 5.0f));
        assertTrue(carpet.method_31481());
        class_2487 tag = host.world.drops.get(0).method_57824(class_9334.field_49628).method_57461();
        assertEquals(CarpetTrim.ECHO.getId(), tag.method_10550("CarpetTrim"));
        assertTrue(tag.method_10577("IsSwift"));
        assertFalse(carpet.method_5747(10.0f, 1.0f, new class_1282()));
    }

    @Test
    void savingAndLoadingRestoresTheLookPerksAndReweaving() {
        carpet.setCarpetColor(CarpetColor.MAGENTA);
        carpet.setCarpetTrim(CarpetTrim.COPPER);
        carpet.setCarpetPattern(CarpetPattern.RUNIC);
        carpet.setLuminous(true);
        carpet.setSwift(true);
        carpet.setIntegrity(12.5f);
        carpet.setReweaving(true);
        carpet.setReweaveTicks(42);

        FlyingCarpetEntity loaded = host.carpet(0, 64, 0);
        // writeNbt then readNbt into another carpet restores all eight values set above, including
        // the reweave countdown.
        loaded.readNbt(carpet.writeNbt());

        assertSame(CarpetColor.MAGENTA, loaded.getCarpetColor());
        assertSame(CarpetTrim.COPPER, loaded.getCarpetTrim());
        assertSame(CarpetPattern.RUNIC, loaded.getCarpetPattern());
        assertTrue(loaded.isLuminous());
        assertTrue(loaded.isSwift());
        assertEquals(12.5f, loaded.getIntegrity());
        assertTrue(loaded.isReweaving());
        assertEquals(42, loaded.getReweaveTicks());
    }

    @Test
    void anOlderSaveLoadsItsGlowAsLuminousAndOutOfRangeIdsAsTheFirstEntry() {
        // An older save stored IsGlowing, which is now read as luminous. Ids 16, -1 and 6 lie
        // outside their tables and each falls back to the first entry. Missing keys leave swift
        // off, integrity at 100 and no reweave.
        class_2487 old = new class_2487();
        old.method_10556("IsGlowing", true);
        old.method_10569("CarpetColor", 16);
        old.method_10569("CarpetTrim", -1);
        old.method_10569("CarpetPattern", 6);

        carpet.readNbt(old);

        assertTrue(carpet.isLuminous());
        assertSame(CarpetColor.RED, carpet.getCarpetColor());
        assertSame(CarpetTrim.GOLD, carpet.getCarpetTrim());
        assertSame(CarpetPattern.ROYAL, carpet.getCarpetPattern());
        assertFalse(carpet.isSwift());
        assertEquals(100.0f, carpet.getIntegrity());
        assertFalse(carpet.isReweaving());
    }
}
