/*
 * Checks the looping flight sound from the client side. Riding starts one
 * CarpetFlightSoundInstance through the client's sound manager. Each method_16896 call moves that
 * sound to the carpet and eases its pitch and volume toward targets set by speed, boost and
 * reweaving. A new instance starts only after the previous one reports done.
 */
package com.example.flycarpet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.flycarpet.client.sound.CarpetFlightSoundInstance;

import net.minecraft.class_1657;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class FlightSoundTest {
    private final TestHost host = new TestHost();
    private final class_310 client = host.client(host.player(0.0f));
    private final FlyingCarpetEntity carpet = new FlyingCarpetEntity(FlyCarpetEntities.FLYING_CARPET, client.field_1687);

    @Test
    void ridingStartsOneFlightSoundAndANewOneOnlyAfterTheLastHasEnded() {
        client.field_1724.method_5804(carpet);

        // Two ticks of riding still leave one sound, so a running sound is not started again.
        client.tick();
        client.tick();
        assertEquals(1, client.method_1483().played.size());
        CarpetFlightSoundInstance sound = assertInstanceOf(CarpetFlightSoundInstance.class, client.method_1483().played.get(0));
        assertSame(FlyCarpetSoundEvents.WHOOSH, sound.getSound());

        client.field_1724.method_5848();
        client.tick();
        assertTrue(sound.method_4793());
        client.field_1724.method_5804(carpet);
        client.tick();
        assertEquals(2, client.method_1483().played.size());
    }

    @Test
    void theSoundFollowsTheCarpetEasesTowardItsSpeedAndFadesOutWhenLeft() {
        new class_1657(client.field_1687).method_5804(carpet);
        CarpetFlightSoundInstance sound = new CarpetFlightSoundInstance(carpet);
        carpet.method_5814(3, 70, -4);
        carpet.setForwardSpeed(0.6f);
        carpet.setBoosting(true);

        sound.method_16896();

        assertEquals(70.0, sound.getPosition().field_1351);
        assertEquals(-4.0, sound.getPosition().field_1350);
        // Pitch eases 12% of the way per call: the target is 0.85 + 0.45 + 0.35 = 1.65, so 0.85 +
        // 0.12*0.8 = 0.946. Volume becomes 0.05 + 0.12*0.95 = 0.164.
        assertEquals(0.85f + 0.12f * (0.85f + 0.45f + 0.35f - 0.85f), sound.getPitch(), 1e-5);
        assertEquals(0.05f + 0.12f * (1.0f - 0.05f), sound.getVolume(), 1e-5);

        carpet.setReweaving(true);
        // While reweaving, volume drops by 0.1 per call, from 0.164 to 0.064. The next call would
        // give -0.036, which clamps to 0 and ends the sound.
        sound.method_16896();
        assertEquals(0.064f, sound.getVolume(), 1e-5);
        assertFalse(sound.method_4793());
        sound.method_16896();
        assertEquals(0.0f, sound.getVolume());
        assertTrue(sound.method_4793());
    }
}
