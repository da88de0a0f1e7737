/*
 * Client-side setup and per-tick behaviour for flying carpets. At start-up the code registers the
 * carpet model layer and renderer and hooks onClientTick to the end of each client tick. On every
 * tick where the local player's method_5854 is a FlyingCarpetEntity, it turns movement keys into
 * inputs, applies them to that carpet and sends them to the server. It also keeps a looping flight
 * sound going through the currentSoundInstance field and spawns particles chosen by speed, trim,
 * pattern, perks and rider count. Separately, and whether or not the player is riding, each
 * reweaving carpet near the player gets its own particles.
 */
package com.example.flycarpet.client;

import com.example.flycarpet.CarpetPattern;
import com.example.flycarpet.CarpetTrim;
import com.example.flycarpet.FlyCarpetEntities;
import com.example.flycarpet.FlyingCarpetEntity;
import com.example.flycarpet.client.render.FlyingCarpetEntityModel;
import com.example.flycarpet.client.render.FlyingCarpetEntityRenderer;
import com.example.flycarpet.client.sound.CarpetFlightSoundInstance;
import com.example.flycarpet.network.CarpetInputPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;

public class FlyCarpetClient implements ClientModInitializer {
    /**
     * Holds the flight sound from one tick to the next. It is replaced only when it is null or its
     * method_4793 returns true, so this class starts at most one new sound per tick.
     */
    private CarpetFlightSoundInstance currentSoundInstance = null;

    @Override
    public void onInitializeClient() {
        EntityModelLayerRegistry.registerModelLayer(FlyingCarpetEntityModel.LAYER, FlyingCarpetEntityModel::getTexturedModelData);
        EntityRendererRegistry.register(FlyCarpetEntities.FLYING_CARPET, FlyingCarpetEntityRenderer::new);

        // Fabric calls the registered method reference at the end of each client tick.
        ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);
    }

    private void onClientTick(class_310 client) {
        // Both the player field and the world field are used all through the tick, so the whole
        // tick, including the reweaving pass, is skipped until both are present.
        if (client.field_1724 == null || client.field_1687 == null) return;

        // 1. Local Steering Handling
        if (client.field_1724.method_5854() instanceof FlyingCarpetEntity carpet) {
            // Read movement keys
            float forward = 0;
            // Opposite keys cancel: holding both keys of a pair gives 1 - 1 = 0, so each axis is
            // always -1, 0 or 1.
            if (client.field_1690.field_1894.method_1434()) forward += 1.0f;
            if (client.field_1690.field_1881.method_1434()) forward -= 1.0f;

            float sideways = 0;
            if (client.field_1690.field_1913.method_1434()) sideways += 1.0f;
            if (client.field_1690.field_1849.method_1434()) sideways -= 1.0f;

            // jump, descend and boost are the raw held states with no edge detection, so holding a
            // key reports it on every tick.
            boolean jump = client.field_1690.field_1903.method_1434();
            boolean descend = client.field_1690.field_1832.method_1434();
            // The five values read here go unchanged both to setInputs and to a
            // CarpetInputPayload. This happens once per tick while riding, even when no key has
            // changed.
            boolean boost = client.field_1690.field_1867.method_1434();

            // Set local inputs for immediate visual response
            carpet.setInputs(forward, sideways, jump, descend, boost);

            // Send controls to server (C2S Networking)
            ClientPlayNetworking.send(new CarpetInputPayload(forward, sideways, jump, descend, boost));

            // 2. Looping Flight Sound Management
            if (currentSoundInstance == null || currentSoundInstance.method_4793()) {
                // The new instance is built around the carpet being ridden now, passed to
                // method_4873 of method_1483, and kept in the field for the next tick's check.
                currentSoundInstance = new CarpetFlightSoundInstance(carpet);
                client.method_1483().method_4873(currentSoundInstance);
            }

            // 3. Particle Effects Spawning (thrusters, magical trails, trims particles)
            float yawRad = (float) Math.toRadians(carpet.method_36454());
            // Speed gates both particle blocks below: the rear particles need more than 0.12, the
            // extra trail more than 0.22.
            float speed = carpet.getForwardSpeed();
            // Counts the entries returned by method_5685; two or more turn on the glint particles.
            boolean isTwoRiders = carpet.method_5685().size() >= 2;

            // Emit thruster particles at the rear (back-left and back-right of the carpet)
            if (speed > 0.12f) {
                // Rear corners of the carpet
                class_243 backLeft = carpet.method_19538().method_1031(
                        -class_3532.method_15374(yawRad) * (-1.5) - class_3532.method_15362(yawRad) * 1.05,
                        0.15,
                        class_3532.method_15362(yawRad) * (-1.5) - class_3532.method_15374(yawRad) * 1.05
                );
                // backRight repeats backLeft with 1.05 negated. Both points lie 1.5 back along the
                // heading built from the yaw and 0.15 above the carpet, and they differ only in
                // which side of the centre line they sit on.
                class_243 backRight = carpet.method_19538().method_1031(
                        -class_3532.method_15374(yawRad) * (-1.5) - class_3532.method_15362(yawRad) * -1.05,
                        0.15,
                        class_3532.method_15362(yawRad) * (-1.5) - class_3532.method_15374(yawRad) * -1.05
                );

                // Spawn standard particles based on boost and trim properties
                if (carpet.isBoosting()) {
                    // Intense boost effect
                    client.field_1687.method_8406(class_2398.field_11248, backLeft.field_1352, backLeft.field_1351, backLeft.field_1350, 0, 0, 0);
                    // While boosting, four particle types are emitted twice each per tick, once
                    // per corner, for eight particles in all with no random roll.
                    client.field_1687.method_8406(class_2398.field_11248, backRight.field_1352, backRight.field_1351, backRight.field_1350, 0, 0, 0);
                    client.field_1687.method_8406(class_2398.field_11207, backLeft.field_1352, backLeft.field_1351, backLeft.field_1350, 0, 0.04, 0);
                    client.field_1687.method_8406(class_2398.field_11207, backRight.field_1352, backRight.field_1351, backRight.field_1350, 0, 0.04, 0);
                    client.field_1687.method_8406(class_2398.field_29644, backLeft.field_1352, backLeft.field_1351, backLeft.field_1350, 0, 0.02, 0);
                    client.field_1687.method_8406(class_2398.field_29644, backRight.field_1352, backRight.field_1351, backRight.field_1350, 0, 0.02, 0);
                    client.field_1687.method_8406(class_2398.field_11204, backLeft.field_1352, backLeft.field_1351, backLeft.field_1350, 0, 0.02, 0);
                    client.field_1687.method_8406(class_2398.field_11204, backRight.field_1352, backRight.field_1351, backRight.field_1350, 0, 0.02, 0);
                } else {
                    // Regular soft thruster trails
                    if (client.field_1687.field_9229.method_43057() < 0.65f) {
                        // Without boost, a roll below 0.65 adds a rising pair, while the pair just
                        // below is emitted on every tick whatever the roll.
                        client.field_1687.method_8406(class_2398.field_11215, backLeft.field_1352, backLeft.field_1351, backLeft.field_1350, 0, 0.06, 0);
                        client.field_1687.method_8406(class_2398.field_11215, backRight.field_1352, backRight.field_1351, backRight.field_1350, 0, 0.06, 0);
                    }
                    client.field_1687.method_8406(class_2398.field_11204, backLeft.field_1352, backLeft.field_1351, backLeft.field_1350, 0, 0.01, 0);
                    client.field_1687.method_8406(class_2398.field_11204, backRight.field_1352, backRight.field_1351, backRight.field_1350, 0, 0.01, 0);
                }

                // Spawning trim specific particles
                CarpetTrim trim = carpet.getCarpetTrim();
                CarpetPattern pattern = carpet.getCarpetPattern();

                // The first match wins. For example, a NATURE pattern with AMETHYST trim shows the
                // amethyst drift, not leaves, and DRAGON or NETHERITE beats every later branch.
                // Combinations that match no branch add nothing here.
                if (pattern == CarpetPattern.DRAGON || trim == CarpetTrim.NETHERITE) {
                    // Hot ember sparks
                    client.field_1687.method_8406(class_2398.field_11240, backLeft.field_1352, backLeft.field_1351, backLeft.field_1350, 0, 0.01, 0);
                    client.field_1687.method_8406(class_2398.field_11240, backRight.field_1352, backRight.field_1351, backRight.field_1350, 0, 0.01, 0);
                } else if (trim == CarpetTrim.AMETHYST) {
                    // Shimmering amethyst drift
                    if (client.field_1687.field_9229.method_43057() < 0.5f) {
                        // Horizontal velocities are (draw - 0.5) * 0.1, so a draw of 0.8 gives
                        // 0.03 and a draw of 0.2 gives -0.03. The vertical velocity is 0.
                        client.field_1687.method_8406(class_2398.field_11214, backLeft.field_1352, backLeft.field_1351, backLeft.field_1350,
                                (client.field_1687.field_9229.method_43058() - 0.5) * 0.1, 0, (client.field_1687.field_9229.method_43058() - 0.5) * 0.1);
                        client.field_1687.method_8406(class_2398.field_11214, backRight.field_1352, backRight.field_1351, backRight.field_1350,
                                (client.field_1687.field_9229.method_43058() - 0.5) * 0.1, 0, (client.field_1687.field_9229.method_43058() - 0.5) * 0.1);
                    }
                } else if (pattern == CarpetPattern.NATURE || trim == CarpetTrim.EMERALD) {
                    // Falling woodland particles
                    if (client.field_1687.field_9229.method_43057() < 0.35f) {
                        // A vertical velocity of -0.02 starts these moving downward, unlike the
                        // other rear particles, which start at zero or upward.
                        client.field_1687.method_8406(class_2398.field_43379, backLeft.field_1352, backLeft.field_1351, backLeft.field_1350, 0, -0.02, 0);
                        client.field_1687.method_8406(class_2398.field_43379, backRight.field_1352, backRight.field_1351, backRight.field_1350, 0, -0.02, 0);
                    }
                } else if (trim == CarpetTrim.ECHO) {
                    // Trailing echo sparks
                    if (client.field_1687.field_9229.method_43057() < 0.3f) {
                        // Echo particles start 0.1 above the corner height and drift up at 0.03.
                        client.field_1687.method_8406(class_2398.field_38002, backLeft.field_1352, backLeft.field_1351 + 0.1, backLeft.field_1350, 0, 0.03, 0);
                        client.field_1687.method_8406(class_2398.field_38002, backRight.field_1352, backRight.field_1351 + 0.1, backRight.field_1350, 0, 0.03, 0);
                    }
                }

                // Glowing Night Trail (Luminous variant)
                if (carpet.isLuminous() && client.field_1687.field_9229.method_43057() < 0.4f) {
                    // These offsets are along world x and z and are not turned with the yaw. A
                    // draw of 0.75 puts the particle 0.5 along x or 0.75 along z from the carpet
                    // centre.
                    client.field_1687.method_8406(class_2398.field_28479, 
                            carpet.method_23317() + (client.field_1687.field_9229.method_43058() - 0.5) * 2.0,
                            carpet.method_23318() + 0.2, 
                            carpet.method_23321() + (client.field_1687.field_9229.method_43058() - 0.5) * 3.0, 
                            0, 0.02, 0);
                }

                // Double Rider Glint Particles
                if (isTwoRiders && client.field_1687.field_9229.method_43057() < 0.4f) {
                    // rx and rz are drawn once and used by both particles, so the rarer second one
                    // appears at the same spot 0.05 higher. The outer roll passes 40% of the time
                    // and the nested one 20% of that, so the second particle shows on about 8% of
                    // two-rider ticks.
                    double rx = (client.field_1687.field_9229.method_43058() - 0.5) * 2.1;
                    double rz = (client.field_1687.field_9229.method_43058() - 0.5) * 3.0;
                    client.field_1687.method_8406(class_2398.field_29642, 
                            carpet.method_23317() + rx, carpet.method_23318() + 0.35, carpet.method_23321() + rz, 
                            0, 0.08, 0);
                    if (client.field_1687.field_9229.method_43057() < 0.2f) {
                        client.field_1687.method_8406(class_2398.field_11211, 
                                carpet.method_23317() + rx, carpet.method_23318() + 0.4, carpet.method_23321() + rz, 
                                0, 0.05, 0);
                    }
                }
            }

            // Extra trail while airborne at high speed
            if (speed > 0.22f && carpet.groundedProgress < 0.8f) {
                // This trail is gated apart from the rear block: it needs speed above 0.22 and
                // groundedProgress below 0.8. It sits 1.6 back along the same heading and 0.3
                // below the carpet, on the centre line rather than at a corner.
                class_243 trailPos = carpet.method_19538().method_1031(
                        -class_3532.method_15374(yawRad) * (-1.6),
                        -0.3,
                        class_3532.method_15362(yawRad) * (-1.6)
                );
                client.field_1687.method_8406(class_2398.field_11203, 
                        trailPos.field_1352, trailPos.field_1351, trailPos.field_1350, 0, 0.02, 0);
            }
        }

        // 4. Render world-space animation particles to represent Reweaving nearby
        for (FlyingCarpetEntity reweavingCarpet : client.field_1687.method_8390(
                FlyingCarpetEntity.class, 
                client.field_1724.method_5829().method_1014(32.0), 
                c -> c.isReweaving())) {
            
            // This loop searches the box from the player's method_5829 grown by 32.0 and keeps
            // only carpets whose isReweaving is true, including a carpet the player is riding. The
            // offsets rx and rz scale centred draws by 1.2 and 1.6, so a draw of 0.75 gives 0.3
            // and 0.4.
            double rx = (client.field_1687.field_9229.method_43058() - 0.5) * 1.2;
            double rz = (client.field_1687.field_9229.method_43058() - 0.5) * 1.6;
            // The horizontal velocities are centred draws scaled by 0.2, while the vertical one
            // scales a fresh draw by 0.3, without subtracting 0.5.
            client.field_1687.method_8406(class_2398.field_11215, 
                    reweavingCarpet.method_23317() + rx, 
                    reweavingCarpet.method_23318() + 0.1, 
                    reweavingCarpet.method_23321() + rz, 
                    (client.field_1687.field_9229.method_43058() - 0.5) * 0.2, 
                    client.field_1687.field_9229.method_43058() * 0.3, 
                    (client.field_1687.field_9229.method_43058() - 0.5) * 0.2);
            
            // On about 30% of ticks a second particle is added at the same rx and rz, but 0.15
            // above the carpet instead of 0.1.
            if (client.field_1687.field_9229.method_43057() < 0.3f) {
                client.field_1687.method_8406(class_2398.field_11211, 
                        reweavingCarpet.method_23317() + rx, 
                        reweavingCarpet.method_23318() + 0.15, 
                        reweavingCarpet.method_23321() + rz, 
                        0, 0.05, 0);
            }
        }
    }
}
