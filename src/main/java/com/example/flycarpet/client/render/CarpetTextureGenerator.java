/*
 * Paints carpet textures pixel by pixel from a color, a trim and a pattern, and caches one
 * identifier for each combination. getEntityTexture is the entry point for the entity texture. The
 * first request for a key builds the identifier, draws the 256x256 image with
 * generateEntityTexture, wraps it and hands it to the client's method_1531() object under that
 * identifier. Every later request with an equal key returns the cached identifier.
 * generateItemTexture draws a separate 16x16 image and is not cached here. The entity image's
 * regions sit at fixed coordinates, and the texture offsets in FlyingCarpetEntityModel must point
 * at them.
 */
package com.example.flycarpet.client.render;

import com.example.flycarpet.CarpetColor;
import com.example.flycarpet.CarpetPattern;
import com.example.flycarpet.CarpetTrim;
import com.example.flycarpet.FlyCarpetMod;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class CarpetTextureGenerator {

    /**
     * Cache key: as a record it gets value-based equals and hashCode, so two requests with the
     * same four values map to one texture.
     */
    private record TextureKey(CarpetColor color, CarpetTrim trim, CarpetPattern pattern, boolean isGlowing) {}

    /**
     * Shared across threads: ConcurrentHashMap.computeIfAbsent runs registerEntityTexture at most
     * once per key, so each combination is drawn and registered once per run.
     */
    private static final Map<TextureKey, class_2960> ENTITY_TEXTURES = new ConcurrentHashMap<>();

    public static class_2960 getEntityTexture(CarpetColor color, CarpetTrim trim, CarpetPattern pattern, boolean isGlowing) {
        return ENTITY_TEXTURES.computeIfAbsent(new TextureKey(color, trim, pattern, isGlowing), CarpetTextureGenerator::registerEntityTexture);
    }

    private static class_2960 registerEntityTexture(TextureKey key) {
        // The path joins the four key parts, for example color name a, trim b, pattern c and
        // glowing give "textures/entity/carpet_a_b_c_glow.png"; nothing is read from this path, it
        // only names the generated texture.
        class_2960 id = class_2960.method_60655(FlyCarpetMod.MOD_ID, "textures/entity/carpet_" + key.color.getName() + "_" + key.trim.getName() + "_" + key.pattern.getName() + (key.isGlowing ? "_glow" : "") + ".png");
        // Any Throwable from drawing or registering is swallowed, so the id is still returned and
        // cached, and later calls for that key reuse it without redrawing.
        try {
            class_1011 image = generateEntityTexture(key.color, key.trim, key.pattern, key.isGlowing);
            class_1043 texture = new class_1043(image);
            class_310 client = class_310.method_1551();
            // With no client instance or no method_1531() object, nothing is registered, but the
            // id is still cached.
            if (client != null && client.method_1531() != null) {
                client.method_1531().method_4616(id, texture);
            }
        } catch (Throwable ignored) {
        }
        return id;
    }

    public static class_1011 generateEntityTexture(CarpetColor color, CarpetTrim trim, CarpetPattern pattern, boolean isGlowing) {
        // The size must match the 256x256 texture size declared in
        // FlyingCarpetEntityModel.getTexturedModelData, whose box texture offsets point into the
        // regions drawn below.
        class_1011 image = new class_1011(256, 256, true);

        // Each color and trim supplies primary, highlight and shadow RGB values; every pixel write
        // below ORs in 0xFF000000, so each drawn pixel is fully opaque.
        int pri = color.getPrimaryRgb();
        int hi = color.getHighlightRgb();
        int sh = color.getShadowRgb();
        int trimPri = trim.getPrimaryRgb();
        int trimHi = trim.getHighlightRgb();
        int trimSh = trim.getShadowRgb();
        int tassel = color.getTasselRgb();

        // Cloth panels: top face at u=4, bottom face at u=40; each segment's 4 rows start at v = seg * 8
        for (int cz = 0; cz < 48; cz++) {
            // cz walks the 48 cloth rows in 12 segments of 4; e.g. cz 13 gives seg 3 and lz 1, so
            // it lands on image row 25, while rows seg*8+5 to seg*8+7 are left unpainted by this
            // loop.
            int seg = cz / 4;
            int lz = cz % 4;
            int topY = seg * 8 + lz;
            
            // cx spans the 36 columns of cloth width; the top face writes them at u 4..39 and the
            // bottom face at u 40..75.
            for (int cx = 0; cx < 36; cx++) {
                // Upper shell gets the actual pattern!
                int topPixel = pri;
                // Alternating highlight and primary checker used as the default velvet fill by
                // every zone below.
                boolean microWeave = (cx + cz) % 2 == 0;
                int baseVelvet = microWeave ? hi : pri;

                // Only inside cx 3..32, cz 3..44 is the top face decorated; the surrounding
                // 3-pixel frame goes to the outer border branch.
                if (cx >= 3 && cx < 33 && cz >= 3 && cz < 45) {
                    // Zones are tested in a fixed priority: the outer trim line, then the stitched
                    // line two pixels in, then the four corner ornaments, then the center. An
                    // earlier match wins, so corners override medallion rows 7..9 near the sides.
                    if (cx == 3 || cx == 32 || cz == 3 || cz == 44) {
                        topPixel = isGlowing ? trimHi : trimPri;
                    } else if (cx == 5 || cx == 30 || cz == 5 || cz == 42) {
                        topPixel = ((cx ^ cz) % 4 == 0) ? trimHi : trimSh;
                    } else if ((cx <= 9 && cz <= 9) || (cx >= 26 && cz <= 9) || (cx <= 9 && cz >= 38) || (cx >= 26 && cz >= 38)) {
                        // cornerX and cornerZ count from the stitched lines at cx 5/30 and cz
                        // 5/42, so every corner reuses one mirrored grid; e.g. cx 28, cz 40 gives
                        // 2 and 2, which hits the center dot.
                        int cornerX = (cx <= 9) ? (cx - 5) : (30 - cx);
                        int cornerZ = (cz <= 9) ? (cz - 5) : (42 - cz);
                        if ((cornerX + cornerZ) == 4 || Math.abs(cornerX - cornerZ) == 2 || (cornerX == 2 && cornerZ == 2)) {
                            topPixel = trimPri;
                        } else {
                            topPixel = baseVelvet;
                        }
                    } else {
                        // Center Pattern zone!
                        if (cz >= 7 && cz <= 19) {
                            // Offsets from the front medallion center (17.5, 13); the half-pixel x
                            // keeps the design symmetric across columns 17 and 18, e.g. cx 17, cz
                            // 13 gives dist 0.5, the bright core.
                            float dx = Math.abs(cx - 17.5f);
                            float dz = Math.abs(cz - 13.0f);
                            float dist = (float) Math.sqrt(dx * dx + dz * dz);
                            
                            // The default branch comes first in the text but still only handles
                            // patterns with no case of their own; each case draws its own motif
                            // from the same dx, dz and dist.
                            switch (pattern) {
                                default -> {
                                    // Because dx and dz are absolute values, atan2 stays within
                                    // 0..pi/2 and the sine rays are mirrored into all four
                                    // quadrants.
                                    double angle = Math.atan2(dz, dx);
                                    boolean isRay = Math.sin(angle * 6.0) > 0.4 && dist <= 6.8f && dist >= 3.8f;
                                    if (isRay || (dist >= 4.5f && dist <= 5.5f)) {
                                        topPixel = trimPri; // bright sunbeams
                                    } else if (dist < 4.5f) {
                                        if (dist <= 1.8f) topPixel = trimHi; // bright core
                                        else if (dist <= 3.2f) topPixel = ((cx ^ cz) & 1) == 0 ? trimPri : trimSh;
                                        else topPixel = baseVelvet;
                                    } else {
                                        topPixel = baseVelvet;
                                    }
                                }
                                case CELESTIAL -> {
                                    // Adding dist*1.5 to the angle twists the arms as the radius
                                    // grows, giving a spiral instead of straight spokes.
                                    boolean spiral = Math.sin(Math.atan2(dz, dx) * 4.0 + dist * 1.5) > 0.35 && dist <= 6.5f;
                                    if (spiral || (dist >= 4.8f && dist <= 5.5f)) {
                                        topPixel = trimHi; // glowing arcane spiral
                                    } else if (dist <= 2.2f) {
                                        topPixel = 0xFFFFFF; // white swirl core
                                    } else {
                                        topPixel = ((cx ^ cz) & 1) == 0 ? trimSh : baseVelvet;
                                    }
                                }
                                case CYBER -> {
                                    // A cross along both axes plus a ring; with isGlowing the
                                    // lines take a fixed color instead of the trim highlight.
                                    boolean circuit = (dx <= 0.8f && dist <= 6.0f) || (dz <= 0.8f && dist <= 6.0f) || (dist >= 4.5f && dist <= 5.5f);
                                    if (circuit) {
                                        topPixel = isGlowing ? 0x62F298 : trimHi;
                                    } else {
                                        topPixel = baseVelvet;
                                    }
                                }
                                case RUNIC -> {
                                    // Manhattan distance makes the ring a diamond (dx+dz from 3.8
                                    // to 5.2), with a round dot where dist <= 1.8.
                                    float manhattan = dx + dz;
                                    boolean runicRing = (manhattan >= 3.8f && manhattan <= 5.2f) || (dist <= 1.8f);
                                    if (runicRing) {
                                        topPixel = isGlowing ? 0xFFFFFF : trimHi;
                                    } else {
                                        topPixel = ((cx ^ cz) % 3 == 0) ? trimPri : baseVelvet;
                                    }
                                }
                                case DRAGON -> {
                                    // The rim test runs before isFlame, so rim pixels keep the
                                    // trim color even inside the flame shape; (cx+cz)%3 leaves a
                                    // gap on every third diagonal.
                                    boolean isFlame = (dz * 1.8f - dx <= 4.0f) && dist <= 6.5f && (cx + cz) % 3 != 0;
                                    if (dist >= 4.8f && dist <= 5.6f) {
                                        topPixel = trimPri; // scaley rim
                                    } else if (isFlame) {
                                        topPixel = dist <= 2.5f ? 0xFFE066 : trimPri;
                                    } else {
                                        topPixel = baseVelvet;
                                    }
                                }
                                case NATURE -> {
                                    double angle = Math.atan2(dz, dx);
                                    boolean isPetal = Math.sin(angle * 8.0) > 0.25 && dist <= 6.0f && dist >= 2.0f;
                                    if (isPetal || (dist >= 5.0f && dist <= 5.8f)) {
                                        topPixel = trimHi; // petals
                                    } else if (dist < 2.0f) {
                                        topPixel = 0xFFF3B0; // golden center core
                                    } else {
                                        topPixel = baseVelvet;
                                    }
                                }
                            }
                        } else if (cz >= 28 && cz <= 40) {
                            // Same scheme as the front medallion, centered on row 34 for the back
                            // medallion.
                            float dx = Math.abs(cx - 17.5f);
                            float dz = Math.abs(cz - 34.0f);
                            float dist = (float) Math.sqrt(dx * dx + dz * dz);
                            
                            switch (pattern) {
                                case CELESTIAL -> {
                                    // Arms along both axes and both diagonals (where dx is close
                                    // to dz) make an eight-pointed star inside the ring.
                                    boolean star = (dx <= 1.0f && dz <= 5.5f) || (dz <= 1.0f && dx <= 5.5f) || (Math.abs(dx - dz) <= 0.6f && dist <= 4.5f);
                                    if (dist >= 4.8f && dist <= 5.6f) {
                                        topPixel = trimPri; // golden ring
                                    } else if (star) {
                                        topPixel = trimHi;
                                    } else {
                                        topPixel = baseVelvet;
                                    }
                                }
                                case NATURE -> {
                                    double angle = Math.atan2(dz, dx);
                                    boolean vine = Math.sin(angle * 6.0 + dist) > 0.35 && dist <= 5.8f;
                                    if (vine || (dist >= 4.8f && dist <= 5.6f)) {
                                        topPixel = trimHi;
                                    } else {
                                        topPixel = baseVelvet;
                                    }
                                }
                                case CYBER -> {
                                    boolean gate = (Math.abs(dx - dz) <= 0.8f && dist <= 5.5f) || (dist >= 4.5f && dist <= 5.5f);
                                    if (gate) {
                                        topPixel = isGlowing ? 0x62F298 : trimHi;
                                    } else {
                                        topPixel = baseVelvet;
                                    }
                                }
                                case RUNIC -> {
                                    boolean glyph = (dx <= 2.2f && dz <= 2.2f) || (dist >= 4.2f && dist <= 5.4f);
                                    if (glyph) {
                                        topPixel = isGlowing ? 0xFFFFFF : trimHi;
                                    } else {
                                        topPixel = baseVelvet;
                                    }
                                }
                                case DRAGON -> {
                                    boolean isTail = (dz >= dx && dist <= 6.0f);
                                    if (dist >= 4.8f && dist <= 5.6f) {
                                        topPixel = trimPri;
                                    } else if (isTail) {
                                        topPixel = ((cx + cz) % 2 == 0) ? trimPri : trimHi;
                                    } else {
                                        topPixel = baseVelvet;
                                    }
                                }
                                default -> {
                                    float manhattan = dx + dz;
                                    boolean isStar = (dx <= 1.2f && dz <= 5.8f) || (dz <= 1.2f && dx <= 5.8f) || (Math.abs(dx - dz) <= 0.8f && dist <= 4.8f);
                                    if (dist >= 4.8f && dist <= 5.8f) {
                                        topPixel = trimPri;
                                    } else if (isStar) {
                                        topPixel = trimPri;
                                    } else if (dist < 4.8f) {
                                        // Inside the ring, this checker alternates shadow with
                                        // plain primary instead of baseVelvet.
                                        if (dist <= 1.8f) topPixel = trimHi;
                                        else topPixel = ((cx ^ cz) & 1) == 0 ? trimSh : pri;
                                    } else {
                                        topPixel = baseVelvet;
                                    }
                                }
                            }
                        } else if (cz >= 20 && cz <= 27) {
                            // Rows 20..27 between the medallions form a diamond band centered at
                            // row 23.5; e.g. cx 17, cz 23 gives diamond 1.0, a solid trim center.
                            float dx = Math.abs(cx - 17.5f);
                            float dz = Math.abs(cz - 23.5f);
                            float diamond = dx + dz;
                            if (diamond >= 4.5f && diamond <= 6.0f) {
                                topPixel = trimPri; // jewelled band border
                            } else if (diamond < 4.5f) {
                                if (diamond <= 2.0f) topPixel = trimPri;
                                else topPixel = ((cx + cz) % 2 == 0) ? trimHi : trimSh; // Shimmer accents
                            } else {
                                if (dx <= 2.5f) topPixel = trimPri; // vertical streaks
                                else topPixel = baseVelvet;
                            }
                        } else {
                            // Rows that no zone claims, such as cz 4, 6, 41 and 43 between the
                            // corner ornaments, get velvet with a grid line every fourth column
                            // and row.
                            topPixel = baseVelvet;
                            if (cx % 4 == 0 || cz % 4 == 0) {
                                topPixel = ((cx ^ cz) & 1) == 0 ? pri : sh;
                            }
                        }
                    }
                } else {
                    // Outer decorative side borders (up to x=35, z=47)
                    if (cx == 0 || cx == 35 || cz == 0 || cz == 47) {
                        topPixel = trimSh; // outer shadow shading border
                    } else if (cx == 1 || cx == 34 || cz == 1 || cz == 46) {
                        topPixel = trimPri; // inner border
                    } else {
                        topPixel = ((cx + cz) % 3 == 0) ? trimHi : trimPri; // diagonal trim threads
                    }
                }
                
                image.method_61941(4 + cx, topY, 0xFF000000 | topPixel);
                
                // Lower shell gets a plain checkered velvet
                int botPixel = (cx + cz & 1) == 0 ? sh : pri;
                if (cx < 3 || cx >= 33 || cz < 3 || cz >= 45) {
                    botPixel = trimPri; // trim around the bottom edge
                }
                image.method_61941(40 + cx, topY, 0xFF000000 | botPixel);
            }
            // Trim line below each segment's rows
            int edgeY = seg * 8 + 4;
            // 84 columns cover both faces (u 4..39 and 40..75) and the columns beside them, drawing
            // one trim line under each segment's 4 rows.
            for (int u = 0; u < 84; u++) {
                image.method_61941(u, edgeY, 0xFF000000 | trimPri);
            }
        }
        
        // Side rail strips (u 90..101 and 105..116)
        for (int y = 0; y < 96; y++) {
            // Rails fill rows 0..95, the 12 blocks of 8 rows that the model's rails reach with
            // offsets (90, i*8) and (105, i*8); columns 102..104 are not painted.
            for (int x = 90; x < 102; x++) {
                int col = (x + y) % 3 == 0 ? trimHi : ((x ^ y) & 1) == 0 ? trimPri : trimSh;
                image.method_61941(x, y, 0xFF000000 | col);
            }
            for (int x = 105; x < 117; x++) {
                int col = (x + y) % 3 == 0 ? trimHi : ((x ^ y) & 1) == 0 ? trimPri : trimSh;
                image.method_61941(x, y, 0xFF000000 | col);
            }
        }
        
        // Cushions (u 120..175), tiled every 24x8 pixels
        for (int y = 0; y < 96; y++) {
            for (int x = 120; x < 176; x++) {
                // Cushions repeat every 24 columns, so the 56-pixel strip holds two full tiles and
                // one 8-column partial tile; e.g. x 132, y 4 gives lx 12 and ly 4, the center
                // rivet.
                int lx = (x - 120) % 24;
                int ly = y % 8;

                int cushionPixel;
                // Pixels with lx 2..21 and ly 1..6 are cushion fill; the rest of each 24x8 tile
                // becomes trim border.
                if (lx >= 2 && lx < 22 && ly >= 1 && ly < 7) {
                    if (lx == 12 && ly == 4) {
                        cushionPixel = trimPri; // jeweled center stiched rivet
                    } else if (lx == 6 && ly == 2 || lx == 18 && ly == 2) {
                        cushionPixel = trimPri; // rivets
                    } else {
                        boolean sat = (lx + ly) % 4 == 0;
                        if (sat) {
                            cushionPixel = sh; // satin weave pattern shadows
                        } else {
                            cushionPixel = ((lx ^ ly) & 1) == 0 ? hi : pri;
                        }
                    }
                } else {
                    cushionPixel = trimPri; // decorative borders around cushion
                }
                image.method_61941(x, y, 0xFF000000 | cushionPixel);
            }
        }

        // Front and back fringes (u 0..73, v 105..127)
        for (int y = 105; y < 128; y++) {
            // The block starts at v 105, the front fringe's texture offset, and row 115 is the
            // back fringe's offset, so each fringe begins on a rope row.
            for (int x = 0; x < 74; x++) {
                if (y == 105 || y == 115) { // top and bottom rope holding knots
                    image.method_61941(x, y, 0xFF000000 | trimPri);
                } else {
                    // Woven dual-tone thread cross pattern
                    int threadPixel = ((x ^ y) & 1) == 0 ? tassel : (x % 3 == 0) ? hi : sh;
                    image.method_61941(x, y, 0xFF000000 | threadPixel);
                }
            }
        }
        
        // Corner tassels (u 80..99, v 105..127)
        for (int y = 105; y < 128; y++) {
            // Columns 80..99 hold the texture offsets of the front corner posts (u 80 and 90, v
            // 105) and the back posts (v 115); rows 105..108 and 115..118 are trim-colored knot
            // bands.
            for (int x = 80; x < 100; x++) {
                if (y < 109 || (y >= 115 && y < 119)) { // Knots and tied rings
                    image.method_61941(x, y, 0xFF000000 | trimPri);
                } else {
                    // Alternating threads
                    int tasselPixel = (x + y) % 2 == 0 ? tassel : hi;
                    image.method_61941(x, y, 0xFF000000 | tasselPixel);
                }
            }
        }

        return image;
    }

    public static class_1011 generateItemTexture(CarpetColor color, CarpetTrim trim) {
        // A 16x16 icon in which the two outer columns on each side, and the gaps between tassels,
        // get alpha 0 so the carpet outline shows through transparency.
        class_1011 image = new class_1011(16, 16, true);
        int pri = color.getPrimaryRgb();
        int hi = color.getHighlightRgb();
        int trimC = trim.getPrimaryRgb();
        int tasselC = color.getTasselRgb();

        // Rows 0 and 15 carry knots only at even x from 2 to 12, six per edge; rows 1 and 14
        // together with columns 2 and 13 form the trim frame around the velvet.
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                if (y == 0 || y == 15) {
                    // Tassel knots at the edges
                    if (x >= 2 && x <= 13 && x % 2 == 0) {
                        image.method_61941(x, y, 0xFF000000 | tasselC);
                    } else {
                        image.method_61941(x, y, 0x00000000); // transparent to form tassels shape!
                    }
                } else if (y == 1 || y == 14) {
                    if (x >= 2 && x <= 13) {
                        image.method_61941(x, y, 0xFF000000 | trimC); // Trim borders
                    } else {
                        image.method_61941(x, y, 0x00000000);
                    }
                } else if (x < 2 || x > 13) {
                    image.method_61941(x, y, 0x00000000);
                } else if (x == 2 || x == 13) {
                    image.method_61941(x, y, 0xFF000000 | trimC); // inner trim highlight line!
                } else {
                    // Velvet Fabric inside, woven with rich colors!
                    int dx = Math.abs(x - 7);
                    // The fabric covers x 3..12 and y 2..13; the emblem is the 13 pixels within
                    // Manhattan distance 2 of (7, 7), and the rest is a highlight/primary checker.
                    int dy = Math.abs(y - 7);
                    if (dx + dy <= 2) {
                        // Diamond emblem in the center
                        image.method_61941(x, y, 0xFF000000 | trimC);
                    } else {
                        int col = (x + y) % 2 == 0 ? hi : pri;
                        image.method_61941(x, y, 0xFF000000 | col);
                    }
                }
            }
        }
        return image;
    }
}
