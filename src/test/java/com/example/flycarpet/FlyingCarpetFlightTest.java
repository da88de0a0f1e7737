/*
 * Runs server-side carpet flight through TestHost. Riders board with an empty hand, host.keys sets
 * a rider's two movement values and its jump, sneak and sprint flags, and host.tick advances the
 * world. Expected values come from the default config: speed cap 0.5, boost 1.5, vertical cap 0.4,
 * hover 1.0, integrity 100 and regen 2.0 per second. Horizontal velocities read after a tick carry
 * a 0.92 drag factor.
 */
package com.example.flycarpet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class FlyingCarpetFlightTest {
    private final TestHost host = new TestHost();

    /**
     * The empty hand makes the click board; a second call on the same carpet adds a passenger.
     */
    private class_3222 board(FlyingCarpetEntity carpet, float yaw) {
        class_3222 rider = host.player(yaw);
        rider.setStackInHand(class_1268.MAIN_HAND, class_1799.EMPTY);
        carpet.method_5688(rider, class_1268.MAIN_HAND);
        return rider;
    }

    @Test
    void theCarpetTurnsTowardTheRiderAndForwardThrustMovesItBankingAndWaving() {
        FlyingCarpetEntity carpet = host.carpet(0, 64.05, 0);
        class_3222 rider = board(carpet, 40.0f);
        host.keys(rider, 1.0f, 0.0f, false, false, false);

        host.tick(1);

        // The carpet turns a quarter of the wrapped gap to the rider's yaw each tick, so 40 gives
        // 10; field_5982 still holds the pre-tick 0.
        assertEquals(10.0f, carpet.method_36454(), 1e-5);
        assertEquals(0.0f, carpet.field_5982);
        // Thrust of 0.08 points along (-sin yaw, cos yaw) and is read after the 0.92 drag. The
        // roll is -28*0.18, about -5.04.
        double yaw = Math.toRadians(10.0);
        assertEquals(-Math.sin(yaw) * 0.08 * 0.92, carpet.method_18798().field_1352, 1e-6);
        assertEquals(Math.cos(yaw) * 0.08 * 0.92, carpet.method_18798().field_1350, 1e-6);
        assertEquals(0.08f, carpet.getForwardSpeed(), 1e-6);
        assertEquals(-28.0f * 0.18f, carpet.getBankingRoll(), 1e-5);
        assertEquals(0.272f, carpet.getWavePhase(), 1e-6);
        assertEquals(0.92f, carpet.groundedProgress, 1e-6);
        assertFalse(carpet.isBoosting());

        // From -170 toward 170 the short way is -20, so a quarter step gives -175 rather than a
        // swing through 0.
        FlyingCarpetEntity across = host.carpet(10, 64.05, 0);
        across.method_36456(-170.0f);
        board(across, 170.0f);
        host.tick(1);
        assertEquals(-175.0f, across.method_36454(), 1e-4);
    }

    @Test
    void theSpeedCapGrowsWithSprintBoostTwoRidersAndSwift() {
        FlyingCarpetEntity plain = host.carpet(0, 64.05, 0);
        host.keys(board(plain, 0.0f), 1.0f, 0.0f, false, false, false);
        FlyingCarpetEntity boosted = host.carpet(20, 64.05, 0);
        boosted.setSwift(true);
        host.keys(board(boosted, 0.0f), 1.0f, 0.0f, false, false, true);
        host.keys(board(boosted, 0.0f), 0.0f, 0.0f, false, false, false);

        // Forty ticks are enough for both carpets to reach their caps.
        host.tick(40);

        assertEquals(0.5 * 0.92, plain.method_18798().field_1350, 1e-6);
        assertFalse(plain.isBoosting());
        // The boosted cap multiplies 0.5 by 1.5, 1.15 and 1.25, giving 1.078, read as about 0.992
        // after drag; the passenger gives no input.
        assertEquals(0.5 * 1.5 * 1.15 * 1.25 * 0.92, boosted.method_18798().field_1350, 1e-6);
        assertTrue(boosted.isBoosting());
    }

    @Test
    void jumpClimbsSneakSinksAndTheHoverSpringHoldsTheCarpetUp() {
        FlyingCarpetEntity climbing = host.carpet(0, 64.05, 0);
        host.keys(board(climbing, 0.0f), 0.0f, 0.0f, true, false, false);
        FlyingCarpetEntity sinking = host.carpet(10, 90, 0);
        host.keys(board(sinking, 0.0f), 0.0f, 0.0f, false, true, false);
        FlyingCarpetEntity hovering = host.carpet(20, 64.05, 0);
        board(hovering, 0.0f);

        host.tick(1);
        // Jump and sneak each change vertical speed by 0.08 per tick. After 100 ticks the climb is
        // held at the 0.4 cap, the sinking carpet rests on the floor at 64, and the one with no
        // input hovers 1.0 above it at 65.
        assertEquals(0.08, climbing.method_18798().field_1351, 1e-9);
        assertEquals(-0.08, sinking.method_18798().field_1351, 1e-9);
        host.tick(99);

        assertEquals(0.4, climbing.method_18798().field_1351, 1e-9);
        assertEquals(64.0, sinking.method_23318(), 1e-9);
        assertEquals(65.0, hovering.method_23318(), 1e-3);
    }

    @Test
    void inFreeFlightLookingUpWhileMovingLiftsAndOtherwiseTheClimbFades() {
        FlyingCarpetEntity lifting = host.carpet(0, 80, 0);
        class_3222 rider = board(lifting, 0.0f);
        rider.setPitch(-30.0f);
        host.keys(rider, 1.0f, 0.0f, false, false, false);
        FlyingCarpetEntity coasting = host.carpet(10, 80, 0);
        board(coasting, 0.0f);
        coasting.method_18800(0, 0.2, 0);

        host.tick(1);

        // Looking up 30 degrees while moving forward gives 0.075 lift on the first tick. With no
        // input, the climb of 0.2 is multiplied by 0.85 to give 0.17.
        assertEquals(0.075, lifting.method_18798().field_1351, 1e-6);
        assertEquals(0.17, coasting.method_18798().field_1351, 1e-9);
    }

    @Test
    void withoutRidersTheCarpetSlowsSinksLevelsOutAndRegainsIntegrity() {
        FlyingCarpetEntity carpet = host.carpet(0, 66, 0);
        carpet.method_18800(1.0, 0, 0);
        carpet.setBankingRoll(10.0f);
        carpet.setIntegrity(50.0f);

        host.tick(1);

        // Riderless, horizontal speed keeps 0.8 of itself, the carpet sinks 0.04 a tick, the roll
        // eases from 10 to 9 and the wave advances 0.05. Integrity regains 2.0/20 = 0.1 a tick,
        // reaching 60 after 100 ticks.
        assertEquals(0.8, carpet.method_18798().field_1352, 1e-9);
        assertEquals(-0.04, carpet.method_18798().field_1351, 1e-9);
        assertEquals(9.0f, carpet.getBankingRoll(), 1e-5);
        assertEquals(50.1f, carpet.getIntegrity(), 1e-4);
        assertEquals(0.05f, carpet.getWavePhase(), 1e-6);
        host.tick(99);
        assertEquals(64.0, carpet.method_23318(), 1e-9);
        assertEquals(60.0f, carpet.getIntegrity(), 1e-3);

        // The config is a shared static instance, so the lowered cap is restored in finally for
        // the other tests; at the cap, regen adds nothing.
        FlyCarpetConfig.get().maxIntegrity = 60.0f;
        carpet.setIntegrity(60.0f);
        try {
            host.tick(1);
            assertEquals(60.0f, carpet.getIntegrity(), 1e-3);
        } finally {
            FlyCarpetConfig.get().maxIntegrity = 100.0f;
        }
    }

    @Test
    void aWallHitAboveSpeed028CostsIntegrityWithTheFraySound() {
        FlyingCarpetEntity carpet = host.carpet(0, 64.05, 0);
        host.keys(board(carpet, 0.0f), 1.0f, 0.0f, false, false, false);
        carpet.field_5976 = true;

        // Three ticks of thrust stay at or below the 0.28 threshold; the fourth exceeds it. The
        // loss is speed*35, so 0.32 would cost 11.2. Sound 0 is the mount sound from boarding,
        // which puts the fray sound at index 1.
        host.tick(3);
        assertEquals(100.0f, carpet.getIntegrity());
        host.tick(1);

        float speed = carpet.getForwardSpeed();
        assertTrue(speed > 0.28f);
        assertEquals(100.0f - speed * 35.0f, carpet.getIntegrity(), 1e-4);
        assertSame(FlyCarpetSoundEvents.FRAY, host.world.sounds.get(1).event());
    }

    @Test
    void atZeroIntegrityTheCarpetReweavesWithoutItsDriverIgnoringInputAndComesBackWhole() {
        FlyingCarpetEntity carpet = host.carpet(0, 70, 0);
        class_3222 driver = board(carpet, 0.0f);
        class_3222 passenger = board(carpet, 0.0f);
        carpet.setIntegrity(5.0f);

        // Damage beyond the remaining 5 drops integrity to 0 and starts a reweave for the
        // configured tick count. The driver gets the reweaving message and its method_5854 turns
        // null, while the passenger stays on.
        carpet.damageIntegrity(10.0f);

        assertTrue(carpet.isReweaving());
        assertEquals(FlyCarpetConfig.get().reweaveDurationTicks, carpet.getReweaveTicks());
        assertEquals("text.flycarpet.reweaving", driver.messages.get(0).getString());
        assertNull(driver.method_5854());
        assertSame(carpet, passenger.method_5854());

        // During the reweave the passenger's keys are ignored: x speed 0.4 halves to 0.2, the
        // carpet sinks 0.05 a tick, and integrity stays at 0.
        carpet.method_18800(0.4, 0, 0);
        host.keys(passenger, 1.0f, 1.0f, true, false, true);
        host.tick(1);
        assertEquals(0.2, carpet.method_18798().field_1352, 1e-9);
        assertEquals(-0.05, carpet.method_18798().field_1351, 1e-9);
        assertEquals(0.0f, carpet.getIntegrity());

        // One tick has already passed, so duration - 1 more complete the reweave, which restores
        // full integrity and ends with the reweave sound.
        host.tick(FlyCarpetConfig.get().reweaveDurationTicks - 1);
        assertFalse(carpet.isReweaving());
        assertEquals(100.0f, carpet.getIntegrity());
        assertSame(FlyCarpetSoundEvents.REWEAVE, host.world.sounds.get(host.world.sounds.size() - 1).event());
    }
}
