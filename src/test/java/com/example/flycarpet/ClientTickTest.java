/*
 * Drives the client tick to check what a rider's keys and a ridden carpet's state produce. One
 * part is the input payload that reaches a server carpet. The other is the particles emitted for
 * boost, trail, trim, pattern, glints and reweaving. The constructor puts the client player on a
 * carpet at y 70, and chances() pins the world's random so every emission is deterministic.
 * Particles are read through particles(), which also empties the list, so each check sees only
 * what the last tick added.
 */
package com.example.flycarpet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.Random;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class ClientTickTest {
    private final TestHost host = new TestHost();
    /**
     * The server player and the client come from one TestHost; ridden lives only in the client
     * world, apart from any server-side carpet.
     */
    private final class_3222 serverPlayer = host.player(0.0f);
    private final class_310 client = host.client(serverPlayer);
    private final FlyingCarpetEntity ridden = new FlyingCarpetEntity(FlyCarpetEntities.FLYING_CARPET, client.field_1687);

    ClientTickTest() {
        ridden.method_5814(0, 70, 0);
        client.field_1687.method_8649(ridden);
        client.field_1724.method_5804(ridden);
    }

    /** Every chance the client draws passes (0) or fails (0.99). */
    private void chances(float draw) {
        // Only method_43057 is overridden, so this is the draw the chance checks are expected to
        // use.
        client.field_1687.field_9229 = new Random() {
            @Override
            public float method_43057() {
                return draw;
            }
        };
    }

    private List<class_2398.Type> particles() {
        List<class_2398.Type> types = client.field_1687.particles.stream().map(class_1937.Particle::type).toList();
        client.field_1687.particles.clear();
        return types;
    }

    @Test
    void theRidersKeysReachTheServerCarpetOnlyThroughThePayload() {
        FlyingCarpetEntity serverCarpet = host.carpet(0, 64.05, 0);
        // An empty hand makes the click board the server carpet instead of customising it.
        serverPlayer.setStackInHand(class_1268.MAIN_HAND, class_1799.EMPTY);
        serverCarpet.method_5688(serverPlayer, class_1268.MAIN_HAND);
        client.field_1690.field_1894.setPressed(true);
        client.field_1690.field_1849.setPressed(true);
        client.field_1690.field_1903.setPressed(true);

        // The first client tick only queues the payload: until server.runTasks() runs, the server
        // carpet gains no forward velocity, and the vertical value taken here is what it has
        // without input.
        client.tick();
        host.tick(1);
        assertEquals(0.0, serverCarpet.method_18798().field_1350);
        double climb = serverCarpet.method_18798().field_1351;
        // Once the queued task has run, the next server tick applies the keys: a sideways push of
        // 0.05 and forward 0.08, each times the 0.92 drag, plus 0.08 more climb.
        host.server.runTasks();
        host.tick(1);

        assertEquals(-0.05 * 0.92, serverCarpet.method_18798().field_1352, 1e-6);
        assertEquals(0.08 * 0.92, serverCarpet.method_18798().field_1350, 1e-6);
        assertEquals(climb + 0.08, serverCarpet.method_18798().field_1351, 1e-9);

        // With the second pair of keys also held, no forward thrust arrives: z only keeps its
        // previous value times 0.92.
        client.field_1690.field_1881.setPressed(true);
        client.field_1690.field_1913.setPressed(true);
        client.tick();
        host.server.runTasks();
        double speed = serverCarpet.method_18798().field_1350;
        host.tick(1);
        assertEquals(speed * 0.92, serverCarpet.method_18798().field_1350, 1e-6);

        // After method_5848 and method_5804 with an unrelated entity, no assertion follows; the
        // payload only has to be handled without an exception.
        serverPlayer.method_5848();
        serverPlayer.method_5804(new class_1297(null, host.world) { });
        client.tick();
        host.server.runTasks();
    }

    @Test
    void thrustersBoostAndTheAirborneTrailFollowSpeed() {
        // Zero draws make every chance-gated particle appear.
        chances(0.0f);
        ridden.setForwardSpeed(0.5f);
        ridden.setBoosting(true);
        ridden.groundedProgress = 0.5f;

        // Boosting swaps the leading pair a plain flight emits, seen after the boost is cleared
        // below, for three pairs, giving nine particles instead of five.
        client.tick();

        assertEquals(List.of(class_2398.field_11248, class_2398.field_11248, class_2398.field_11207, class_2398.field_11207,
                class_2398.field_29644, class_2398.field_29644, class_2398.field_11204, class_2398.field_11204,
                class_2398.field_11203), particles());
        ridden.setBoosting(false);
        client.tick();
        // At yaw 0 forward is +z, since the flight tests push along (-sin yaw, cos yaw). So the
        // first particle, at z -1.5, lies behind the carpet at (0, 70, 0), 1.05 to one side and
        // 0.15 up.
        class_1937.Particle first = client.field_1687.particles.get(0);
        assertEquals(-1.05, first.x(), 1e-6);
        assertEquals(70.15, first.y(), 1e-6);
        assertEquals(-1.5, first.z(), 1e-6);
        assertEquals(List.of(class_2398.field_11215, class_2398.field_11215, class_2398.field_11204, class_2398.field_11204,
                class_2398.field_11203), particles());

        // At forward speed 0.12 the same carpet emits nothing at all.
        ridden.setForwardSpeed(0.12f);
        client.tick();
        assertTrue(particles().isEmpty());
    }

    @Test
    void trimAndPatternEffectsComeInTheCodesOrderThenTheTrailAndGlints() {
        // At speed 0.2 four particles come ahead of the look effect, so each row's effect lands at
        // indices 4 and 5.
        chances(0.0f);
        ridden.setForwardSpeed(0.2f);
        // Where both pattern and trim have an effect, the pattern's wins. Dragon with amethyst
        // gives netherite's particle rather than amethyst's, and nature with echo gives emerald's
        // rather than echo's.
        Object[][] looks = {
            {CarpetPattern.DRAGON, CarpetTrim.AMETHYST, class_2398.field_11240},
            {CarpetPattern.ROYAL, CarpetTrim.NETHERITE, class_2398.field_11240},
            {CarpetPattern.ROYAL, CarpetTrim.AMETHYST, class_2398.field_11214},
            {CarpetPattern.NATURE, CarpetTrim.ECHO, class_2398.field_43379},
            {CarpetPattern.ROYAL, CarpetTrim.EMERALD, class_2398.field_43379},
            {CarpetPattern.ROYAL, CarpetTrim.ECHO, class_2398.field_38002},
        };
        for (Object[] look : looks) {
            ridden.setCarpetPattern((CarpetPattern) look[0]);
            ridden.setCarpetTrim((CarpetTrim) look[1]);
            client.tick();
            assertEquals(List.of(look[2], look[2]), particles().subList(4, 6));
        }

        // With gold trim, the luminous flag and a second rider, indices 4 to 6 hold three
        // particles in the listed order.
        ridden.setCarpetTrim(CarpetTrim.GOLD);
        ridden.setLuminous(true);
        new class_1657(client.field_1687).method_5804(ridden);
        client.tick();
        assertEquals(List.of(class_2398.field_28479, class_2398.field_29642, class_2398.field_11211), particles().subList(4, 7));

        // Failing every draw leaves just two particles, the ones not gated by chance.
        chances(0.99f);
        client.tick();
        assertEquals(2, particles().size());
    }

    @Test
    void reweavingCarpetsWithin32BlocksShedThreadsAndNoPlayerMeansNothing() {
        chances(0.0f);
        // The client player gets off and stands at (0, 64, 0), so the distances below are measured
        // from there.
        client.field_1724.method_5848();
        client.field_1724.method_5814(0, 64, 0);
        FlyingCarpetEntity near = new FlyingCarpetEntity(FlyCarpetEntities.FLYING_CARPET, client.field_1687);
        near.method_5814(20, 64, 0);
        near.setReweaving(true);
        client.field_1687.method_8649(near);
        // far is 40 blocks away, beyond the 32-block radius, so only near sheds threads.
        FlyingCarpetEntity far = new FlyingCarpetEntity(FlyCarpetEntities.FLYING_CARPET, client.field_1687);
        far.method_5814(40, 64, 0);
        far.setReweaving(true);
        client.field_1687.method_8649(far);

        client.tick();
        List<class_1937.Particle> shed = List.copyOf(client.field_1687.particles);
        assertEquals(List.of(class_2398.field_11215, class_2398.field_11211), particles());
        // The thread particle is placed at the carpet, within 0.6 of x 20.
        assertEquals(20.0, shed.get(0).x(), 0.6);

        // With no client player the tick emits nothing, even for the reweaving carpet nearby.
        client.field_1724 = null;
        client.tick();
        assertTrue(particles().isEmpty());
    }
}
