/*
 * Fixed table of sixteen carpet colours, each bundling packed 0xRRGGBB shades for the body, border
 * and tassels with the wool and dye items tied to it. Other code stores a colour by its numeric id
 * and turns it back with byId, or picks a colour from an item with fromItem, which checks both the
 * wool and the dye item. The ids run 0 to 15 in declaration order, and byId relies on that.
 */
package com.example.flycarpet;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_3542;

/**
 * 16-colour palette for flying carpets. Every entry exposes rendering shades
 * (primary / highlight / shadow), a border colour and a tassel colour, and is
 * linked to the matching wool and dye items.
 */
public enum CarpetColor implements class_3542 {
    /**
     * Each colour is a packed 24-bit RGB value with no alpha byte, so RED's primary 0xB31E2A is
     * red 179, green 30, blue 42. Most borders share 0xD4AF37, the same value as the GOLD trim's
     * primary shade.
     */
    RED      (0,  "red",        "Crimson Red",      0xB31E2A, 0xE63946, 0x720914, 0xD4AF37, 0xF1FAEE, class_1802.field_19058, class_1802.field_8264),
    ORANGE   (1,  "orange",     "Amber Orange",     0xD96B27, 0xF78A43, 0x8C3B0E, 0xD4AF37, 0xFFE3CC, class_1802.field_19045, class_1802.field_8492),
    YELLOW   (2,  "yellow",     "Solar Yellow",     0xE9C46A, 0xF4A261, 0xC4841D, 0x264653, 0xFFF3B0, class_1802.field_19048, class_1802.field_8192),
    LIME     (3,  "lime",       "Radiant Lime",     0x60B82D, 0x86D94E, 0x3A7A16, 0xD4AF37, 0xE0F7D4, class_1802.field_19049, class_1802.field_8131),
    GREEN    (4,  "green",      "Emerald Green",    0x2D6A4F, 0x52B788, 0x1B4332, 0xD4AF37, 0xD8F3DC, class_1802.field_19057, class_1802.field_8408),
    CYAN     (5,  "cyan",       "Astral Cyan",      0x2A9D8F, 0x56CFE1, 0x1B5A51, 0xF4A261, 0xCAF0F8, class_1802.field_19053, class_1802.field_8632),
    LIGHT_BLUE (6,"light_blue", "Sky Blue",         0x3B99D9, 0x6CC2F7, 0x1E5E8A, 0xD4AF37, 0xE3F3FF, class_1802.field_19047, class_1802.field_8273),
    BLUE     (7,  "blue",       "Midnight Lapis",   0x1D3557, 0x457B9D, 0x0D1B2A, 0xE9C46A, 0xA8DADC, class_1802.field_19055, class_1802.field_8345),
    PURPLE   (8,  "purple",     "Royal Amethyst",   0x7209B7, 0x9D4EDD, 0x3C096C, 0xF72585, 0xE0AAFF, class_1802.field_19054, class_1802.field_8296),
    MAGENTA  (9,  "magenta",    "Mystic Magenta",   0xBD33A4, 0xE058C7, 0x7A1668, 0xD4AF37, 0xF7D4F1, class_1802.field_19046, class_1802.field_8669),
    PINK     (10, "pink",       "Lotus Pink",       0xD9779B, 0xF59FB9, 0x8C3F5A, 0xD4AF37, 0xFFE3ED, class_1802.field_19050, class_1802.field_8330),
    BROWN    (11, "brown",      "Imperial Bronze",  0x5C3C24, 0x7E5638, 0x3A2414, 0xD4AF37, 0xE0D0C3, class_1802.field_19056, class_1802.field_8099),
    /**
     * WHITE is the only entry with a dark tassel colour, 0x2B2D42; every other tassel is a pale
     * tint.
     */
    WHITE    (12, "white",      "Moonstone White",  0xEDF2F4, 0xFFFFFF, 0x8D99AE, 0xD4AF37, 0x2B2D42, class_1802.field_19044, class_1802.field_8446),
    LIGHT_GRAY(13,"light_gray", "Silver Mist",      0x8D99AE, 0xB0B8C4, 0x555E6B, 0xD4AF37, 0xE3E7ED, class_1802.field_19052, class_1802.field_8851),
    GRAY     (14, "gray",       "Shadow Slate",     0x474E56, 0x636B75, 0x262A2E, 0xD4AF37, 0xC4CAD1, class_1802.field_19051, class_1802.field_8298),
    BLACK    (15, "black",      "Obsidian Black",   0x212529, 0x343A40, 0x0B090A, 0xD4AF37, 0xCED4DA, class_1802.field_19059, class_1802.field_8226);

    /**
     * Must equal this constant's ordinal, because byId indexes values() with it.
     */
    private final int id;
    private final String name;
    private final String displayName;
    private final int primaryRgb;
    private final int highlightRgb;
    private final int shadowRgb;
    private final int borderRgb;
    // Accent colour for the corner tassels.
    private final int tasselRgb;
    private final class_1792 woolItem;
    private final class_1792 dyeItem;

    CarpetColor(int id, String name, String displayName,
                int primaryRgb, int highlightRgb, int shadowRgb, int borderRgb,
                int tasselRgb,
                class_1792 woolItem, class_1792 dyeItem) {
        this.id = id;
        this.name = name;
        this.displayName = displayName;
        this.primaryRgb = primaryRgb;
        this.highlightRgb = highlightRgb;
        this.shadowRgb = shadowRgb;
        this.borderRgb = borderRgb;
        this.tasselRgb = tasselRgb;
        this.woolItem = woolItem;
        this.dyeItem = dyeItem;
    }

    public int getId() { return id; }
    /**
     * Returns the same lowercase key as getName.
     */
    public String method_15434() { return name; }
    public String getName() { return name; }
    public String getDisplayName() { return displayName; }

    public int getPrimaryRgb() { return primaryRgb; }
    public int getHighlightRgb() { return highlightRgb; }
    public int getShadowRgb() { return shadowRgb; }
    public int getBorderRgb() { return borderRgb; }
    public int getTasselRgb() { return tasselRgb; }

    public class_1792 getWoolItem() { return woolItem; }
    public class_1792 getDyeItem() { return dyeItem; }

    /**
     * Ids outside the range, whether negative or 16 and above, fall back to RED instead of
     * throwing, so byId(7) gives BLUE but byId(16) and byId(-1) both give RED.
     */
    public static CarpetColor byId(int id) {
        if (id < 0 || id >= values().length) return RED;
        return values()[id];
    }

    /**
     * Scans in declaration order, comparing by reference against both the wool and the dye item,
     * and returns the first match; callers must handle null for any other item.
     */
    public static CarpetColor fromItem(class_1792 item) {
        for (CarpetColor c : values()) {
            if (c.woolItem == item || c.dyeItem == item) return c;
        }
        return null;
    }
}
