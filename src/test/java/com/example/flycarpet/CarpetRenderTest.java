/*
 * Checks the carpet's client drawing from end to end: the model posed from a render state, the
 * registered renderer filling that state from an entity and drawing it, and the texture generator
 * with its cache. Each test builds a fresh TestHost. The model is baked from the layer the
 * renderer context supplies, so the poses read back come from the real part tree. Parts are looked
 * up by name through part(), which walks down from the root one child name at a time.
 */
package com.example.flycarpet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.example.flycarpet.client.render.CarpetTextureGenerator;
import com.example.flycarpet.client.render.FlyingCarpetEntityModel;
import com.example.flycarpet.client.render.FlyingCarpetEntityRenderState;
import com.example.flycarpet.client.render.FlyingCarpetEntityRenderer;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1011;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_630;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class CarpetRenderTest {
    private final TestHost host = new TestHost();
    /**
     * The root comes from the same context the registered renderer receives, so the segment,
     * fringe and corner names used below must match that layer.
     */
    private final class_630 root = EntityModelLayerRegistry.rendererContext().method_32167(FlyingCarpetEntityModel.LAYER);
    private final FlyingCarpetEntityModel model = new FlyingCarpetEntityModel(root);

    /**
     * Each name descends one level; with no names part() returns the root itself.
     */
    private class_630 part(String... path) {
        class_630 part = root;
        for (String name : path) part = part.method_32086(name);
        return part;
    }

    @Test
    void aGroundedCarpetLiesStillWithItsMiddleSaggingAndItsEndsDrooping() {
        // A default render state poses the carpet as grounded, with no roll, pitch or wave.
        model.method_2819(new FlyingCarpetEntityRenderState());

        // Both end segments sit 0.06 away from the flat 22.0 level, while the sag term alone gives
        // exactly 22.0 there because sin(0) and sin(pi) are 0; that extra 0.06 is the droop.
        assertEquals(22.06f, part("segment0").field_3656, 1e-5);
        assertEquals(22.06f, part("segment11").field_3656, 1e-5);
        // Inner segments follow 22 - 0.05*sin(i/11*pi); for segment 5 that is 22 - 0.05*0.990,
        // about 21.950.
        assertEquals(22.0f - 0.05f * Math.sin(5 / 11.0 * Math.PI), part("segment5").field_3656, 1e-5);
        // No segment carries any rotation while grounded.
        for (int i = 0; i < 12; i++) {
            assertEquals(0.0f, part("segment" + i).field_3654, 1e-9);
            assertEquals(0.0f, part("segment" + i).field_3674, 1e-9);
        }
        assertEquals(0.0f, part("segment0", "front_fringe").field_3654, 1e-9);
    }

    @Test
    void inFlightTheBodyBanksTheSegmentsWaveAndTheTasselsTrail() {
        // groundedProgress 0 stands for full flight, so the wave and trailing poses apply at full
        // strength.
        FlyingCarpetEntityRenderState state = new FlyingCarpetEntityRenderState();
        state.bankingRoll = 20.0f;
        state.pitch = -10.0f;
        state.speed = 0.5f;
        state.wavePhase = 1.0f;
        state.groundedProgress = 0.0f;

        model.method_2819(state);

        // The whole body takes roll and pitch on the root, converted from degrees: 20 degrees is
        // about 0.349 rad.
        assertEquals(Math.toRadians(20.0), root.field_3674, 1e-6);
        assertEquals(Math.toRadians(-10.0), root.field_3654, 1e-6);
        // Wave amplitude grows with speed: 0.12 + 0.26*0.5 = 0.25. Segment 0 then sits at 22 +
        // sin(1.0)*0.25 + cos(1.5)*0.25*0.22, about 22 + 0.2104 + 0.0039 = 22.214.
        float amplitude = 0.12f + 0.5f * 0.26f;
        assertEquals(22.0f + Math.sin(1.0) * amplitude + Math.cos(1.5) * amplitude * 0.22f, part("segment0").field_3656, 1e-5);
        // Fringes and corners scale with speed: front fringe -0.5*0.55 = -0.275, back fringe
        // 0.375, back-right corner 0.25. The front-left corner counter-rolls by 0.4 of the bank,
        // about -0.140 rad.
        assertEquals(-0.5f * 0.55f, part("segment0", "front_fringe").field_3654, 1e-6);
        assertEquals(0.5f * 0.75f, part("segment11", "back_fringe").field_3654, 1e-6);
        assertEquals(0.5f * 0.5f, part("segment11", "corner_br").field_3654, 1e-6);
        assertEquals(-Math.toRadians(20.0) * 0.4, part("segment0", "corner_fl").field_3674, 1e-6);

        // Reweaving adds a shiver on top of the same flight pose: segment i moves by
        // sin(i*1.1)*0.05, here sin(3.3)*0.05, about -0.0079, for segment 3.
        float calm = part("segment3").field_3656;
        state.isReweaving = true;
        model.method_2819(state);
        assertEquals(calm + Math.sin(3 * 1.1) * 0.05, part("segment3").field_3656, 1e-5);
    }

    @Test
    void theRegisteredRendererBlendsTheTickAndDrawsTheLookFullBrightWhenLuminous() {
        // The renderer is fetched from the registry under the mod's entity type, so its
        // registration is covered as well.
        FlyingCarpetEntityRenderer renderer = (FlyingCarpetEntityRenderer) EntityRendererRegistry.get(FlyCarpetEntities.FLYING_CARPET)
                .create(EntityModelLayerRegistry.rendererContext());
        FlyingCarpetEntity carpet = host.carpet(0, 64, 0);
        carpet.setCarpetColor(CarpetColor.CYAN);
        carpet.setLuminous(true);
        // Previous yaw 10 and current yaw 30 blend at tick delta 0.5 to 20. The banking roll of 8
        // comes out as 4, half of it, and age 7 becomes 7.5.
        carpet.field_5982 = 10.0f;
        carpet.method_36456(30.0f);
        carpet.setBankingRoll(8.0f);
        carpet.field_6012 = 7;
        FlyingCarpetEntityRenderState state = renderer.method_55269();

        renderer.method_62354(carpet, state, 0.5f);

        assertEquals(20.0f, state.yaw);
        assertEquals(4.0f, state.bankingRoll);
        assertEquals(7.5f, state.age);
        assertSame(CarpetColor.CYAN, state.carpetColor);
        assertTrue(state.isGlowing);
        // The consumer callback records each layer it is asked for and the light each part is
        // drawn with.
        List<class_1921> layers = new ArrayList<>();
        List<Integer> lights = new ArrayList<>();
        class_4587 matrices = new class_4587();
        renderer.method_3936(state, matrices, layer -> {
            layers.add(layer);
            return (part, light, overlay) -> lights.add(light);
        }, 0x00A0);
        // Only one layer is requested for all 48 parts: the texture for the default gold trim and
        // royal pattern, in its glow variant.
        assertEquals(List.of(CarpetTextureGenerator.getEntityTexture(CarpetColor.CYAN, CarpetTrim.GOLD, CarpetPattern.ROYAL, true)),
                layers.stream().map(class_1921::texture).toList());
        assertEquals(48, lights.size());
        // A luminous carpet draws every part with 0xF000F0 instead of the light passed in.
        assertTrue(lights.stream().allMatch(light -> light == 0xF000F0));
        // The matrices are left exactly as they came in.
        assertEquals(new Matrix4f(), matrices.peek());

        // With isGlowing cleared, every part uses the incoming 0x00A0 again.
        state.isGlowing = false;
        lights.clear();
        renderer.method_3936(state, matrices, layer -> (part, light, overlay) -> lights.add(light), 0x00A0);
        assertTrue(lights.stream().allMatch(light -> light == 0x00A0));
    }

    @Test
    void eachLooksTextureIsGeneratedAndRegisteredOnceUnderItsOwnId() {
        // The texture registrations counted below are read from this client's method_1531().
        class_310 client = host.client(host.player(0.0f));

        // Ids are built from colour, trim and pattern, with _glow appended for the luminous
        // variant.
        class_2960 id = CarpetTextureGenerator.getEntityTexture(CarpetColor.PURPLE, CarpetTrim.AMETHYST, CarpetPattern.CELESTIAL, true);
        class_2960 again = CarpetTextureGenerator.getEntityTexture(CarpetColor.PURPLE, CarpetTrim.AMETHYST, CarpetPattern.CELESTIAL, true);
        class_2960 plain = CarpetTextureGenerator.getEntityTexture(CarpetColor.PURPLE, CarpetTrim.AMETHYST, CarpetPattern.CELESTIAL, false);

        assertEquals("flycarpet:textures/entity/carpet_purple_amethyst_celestial_glow.png", id.toString());
        // A repeat request returns the same cached id instance and registers nothing new, so the
        // three calls leave two entries.
        assertSame(id, again);
        assertEquals("flycarpet:textures/entity/carpet_purple_amethyst_celestial.png", plain.toString());
        assertEquals(2, client.method_1531().registered.size());
        // Entity textures are 256 pixels wide and, as the next test checks, 256 high.
        assertEquals(256, client.method_1531().registered.get(id).getImage().getWidth());
    }

    @Test
    void theGeneratorPaintsClothRailsCushionsFringesTasselsAndTheIcon() {
        CarpetColor color = CarpetColor.GREEN;
        CarpetTrim trim = CarpetTrim.COPPER;
        // Each sampled pixel must be fully opaque, so the expected colours are OR-ed with
        // 0xFF000000.
        class_1011 image = CarpetTextureGenerator.generateEntityTexture(color, trim, CarpetPattern.ROYAL, false);
        int opaque = 0xFF000000;

        assertEquals(256, image.getHeight());
        assertEquals(opaque | trim.getShadowRgb(), image.getColorArgb(4, 0));
        assertEquals(opaque | trim.getPrimaryRgb(), image.getColorArgb(40, 0));
        assertEquals(opaque | trim.getPrimaryRgb(), image.getColorArgb(0, 4));
        assertEquals(opaque | trim.getHighlightRgb(), image.getColorArgb(90, 0));
        assertEquals(opaque | color.getHighlightRgb(), image.getColorArgb(124, 2));
        assertEquals(opaque | color.getShadowRgb(), image.getColorArgb(1, 106));
        assertEquals(opaque | color.getHighlightRgb(), image.getColorArgb(80, 109));
        class_1011 celestial = CarpetTextureGenerator.generateEntityTexture(color, trim, CarpetPattern.CELESTIAL, false);
        // This pixel is trim shadow on the royal image but plain cloth colour on the celestial
        // one, so the pattern decides what is painted there.
        assertEquals(opaque | trim.getShadowRgb(), image.getColorArgb(24, 25));
        assertEquals(opaque | color.getPrimaryRgb(), celestial.getColorArgb(24, 25));

        // The 16-pixel icon leaves its (0, 0) corner fully transparent (0), while the pixel two to
        // the right takes the tassel colour.
        class_1011 icon = CarpetTextureGenerator.generateItemTexture(color, trim);
        assertEquals(16, icon.getWidth());
        assertEquals(0, icon.getColorArgb(0, 0));
        assertEquals(opaque | color.getTasselRgb(), icon.getColorArgb(2, 0));
        assertEquals(opaque | trim.getPrimaryRgb(), icon.getColorArgb(7, 7));
        assertEquals(opaque | color.getHighlightRgb(), icon.getColorArgb(4, 4));
    }
}
