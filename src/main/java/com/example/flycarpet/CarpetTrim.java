/*
 * Fixed set of eight edge trims, each with three packed 0xRRGGBB shades for the main line,
 * highlight and shadow, plus a trigger item. Trims are stored by numeric id and restored with
 * byId. fromItem picks a trim from an item, first by trigger item and then by a short list of
 * extra items.
 */
package com.example.flycarpet;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_3542;

/**
 * A decorative trim along the carpet's edge. Each trim has three shades: a
 * main line, a highlight band and a shadow band.
 */
public enum CarpetTrim implements class_3542 {
    /**
     * GOLD's primary 0xD4AF37 is the same value most carpet colours use as their border.
     */
    GOLD   (0, "gold",    "Solar Gold",       0xD4AF37, 0xFFE066, 0x997A15, class_1802.field_8695),
    DIAMOND(1, "diamond", "Celestial Diamond",0x4DEEEA, 0x9DF9F7, 0x1B9E9B, class_1802.field_8477),
    NETHERITE(2,"netherite","Ancient Netherite",0x4A3E3D,0x6E5D5C, 0x2A2323,class_1802.field_22020),
    AMETHYST(3, "amethyst","Astral Amethyst", 0x9A5CC6, 0xC78BE8, 0x603282, class_1802.field_27063),
    EMERALD (4, "emerald", "Imperial Emerald",0x17DD62, 0x62F298, 0x0D8A3B, class_1802.field_8687),
    COPPER  (5, "copper",  "Rose Copper",     0xE0734C, 0xF29F80, 0x994829, class_1802.field_27022),
    QUARTZ  (6, "quartz",  "Moonstone Quartz",0xEAE5DE, 0xFFFFFF, 0xB0A99F, class_1802.field_8155),
    ECHO    (7, "echo",    "Deep Sculk",      0x033038, 0x0BE3F5, 0x011317, class_1802.field_38746);

    private final int id;
    private final String name;
    private final String displayName;
    private final int primaryRgb;
    private final int highlightRgb;
    private final int shadowRgb;
    private final class_1792 triggerItem;

    CarpetTrim(int id, String name, String displayName,
               int primaryRgb, int highlightRgb, int shadowRgb,
               class_1792 triggerItem) {
        this.id = id;
        this.name = name;
        this.displayName = displayName;
        this.primaryRgb = primaryRgb;
        this.highlightRgb = highlightRgb;
        this.shadowRgb = shadowRgb;
        this.triggerItem = triggerItem;
    }

    public int getId() { return id; }
    public String method_15434() { return name; }
    public String getName() { return name; }
    public String getDisplayName() { return displayName; }
    public int getPrimaryRgb() { return primaryRgb; }
    public int getHighlightRgb() { return highlightRgb; }
    public int getShadowRgb() { return shadowRgb; }
    public class_1792 getTriggerItem() { return triggerItem; }

    /**
     * Ids match declaration order, and anything outside 0 to 7 falls back to GOLD.
     */
    public static CarpetTrim byId(int id) {
        if (id < 0 || id >= values().length) return GOLD;
        return values()[id];
    }

    /**
     * The scan over trigger items runs first, so a trigger item always resolves to its own trim
     * before the fixed checks below are reached.
     */
    public static CarpetTrim fromItem(class_1792 item) {
        for (CarpetTrim t : values()) {
            if (t.triggerItem == item) return t;
        }
        // Each of the first six trims accepts one extra item here. QUARTZ and ECHO resolve only
        // from their trigger item, and anything else gives null.
        if (item == class_1802.field_8494)   return GOLD;
        if (item == class_1802.field_8603)   return DIAMOND;
        if (item == class_1802.field_22018)  return NETHERITE;
        if (item == class_1802.field_27064)  return AMETHYST;
        if (item == class_1802.field_8733)   return EMERALD;
        if (item == class_1802.field_27071)  return COPPER;
        return null;
    }
}
