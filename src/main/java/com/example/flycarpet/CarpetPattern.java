/*
 * Fixed set of six weave patterns drawn over a carpet's colour, each with a numeric id for
 * storage, a lowercase key, a display name and a trigger item. byId restores a pattern from its
 * id, and fromItem maps an item to a pattern, accepting several items per pattern besides the
 * trigger.
 */
package com.example.flycarpet;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_3542;

/**
 * A weave pattern drawn over the carpet's base colour, so two carpets of the
 * same colour can look different.
 */
public enum CarpetPattern implements class_3542 {
    ROYAL    (0, "royal",     "Royal Mandala",           class_1802.field_8868),
    CELESTIAL(1, "celestial", "Celestial Constellation", class_1802.field_8137),
    DRAGON   (2, "dragon",    "Dragon Flame",            class_1802.field_8814),
    NATURE   (3, "nature",    "Lotus Blossom",           class_1802.field_42694),
    RUNIC    (4, "runic",     "Arcane Glyph",            class_1802.field_8601),
    CYBER    (5, "cyber",     "Cyber Circuit",           class_1802.field_8725);

    private final int id;
    private final String name;
    private final String displayName;
    // Main item associated with this pattern.
    private final class_1792 triggerItem;

    CarpetPattern(int id, String name, String displayName, class_1792 triggerItem) {
        this.id = id;
        this.name = name;
        this.displayName = displayName;
        this.triggerItem = triggerItem;
    }

    public int getId() { return id; }
    public String method_15434() { return name; }
    public String getName() { return name; }
    public String getDisplayName() { return displayName; }
    public class_1792 getTriggerItem() { return triggerItem; }

    /**
     * Ids match declaration order, and anything outside 0 to 5 falls back to ROYAL.
     */
    public static CarpetPattern byId(int id) {
        if (id < 0 || id >= values().length) return ROYAL;
        return values()[id];
    }

    /**
     * Uses a fixed chain of reference checks instead of scanning values(), so a new pattern needs
     * its own branch here. Each pattern's trigger item appears in its branch, ROYAL accepts only
     * that one item, and unknown items give null.
     */
    public static CarpetPattern fromItem(class_1792 item) {
        if (item == class_1802.field_8868) return ROYAL;
        if (item == class_1802.field_8137 || item == class_1802.field_8449) return CELESTIAL;
        if (item == class_1802.field_8814 || item == class_1802.field_8183 || item == class_1802.field_8894) return DRAGON;
        if (item == class_1802.field_42694 || item == class_1802.field_42696 || item == class_1802.field_28652
                || item == class_1802.field_17523) return NATURE;
        if (item == class_1802.field_8601 || item == class_1802.field_8801 || item == class_1802.field_8598) return RUNIC;
        if (item == class_1802.field_8725 || item == class_1802.field_8793 || item == class_1802.field_8662) return CYBER;
        return null;
    }
}
