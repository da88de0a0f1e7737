/*
 * Defines five mod sound events, each built from its own ID, and registers them in one registry
 * when register() is called. Unlike the entity and item classes, nothing is registered during
 * class initialisation.
 */
package com.example.flycarpet;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class FlyCarpetSoundEvents {
    
    // Whoosh sound
    public static final class_2960 WHOOSH_ID = class_2960.method_60655(FlyCarpetMod.MOD_ID, "carpet_whoosh");
    public static final class_3414 WHOOSH = class_3414.method_47908(WHOOSH_ID);
    
    // Flap sound
    public static final class_2960 FLAP_ID = class_2960.method_60655(FlyCarpetMod.MOD_ID, "carpet_flap");
    public static final class_3414 FLAP = class_3414.method_47908(FLAP_ID);

    // Mount sound
    public static final class_2960 MOUNT_ID = class_2960.method_60655(FlyCarpetMod.MOD_ID, "carpet_mount");
    public static final class_3414 MOUNT = class_3414.method_47908(MOUNT_ID);

    public static final class_2960 REWEAVE_ID = class_2960.method_60655(FlyCarpetMod.MOD_ID, "carpet_reweave");
    public static final class_3414 REWEAVE = class_3414.method_47908(REWEAVE_ID);

    public static final class_2960 FRAY_ID = class_2960.method_60655(FlyCarpetMod.MOD_ID, "carpet_fray");
    public static final class_3414 FRAY = class_3414.method_47908(FRAY_ID);

    /**
     * Each event is registered under the same ID it was built from. A new sound needs an ID and
     * event pair above plus a line here, or it is created but never registered.
     */
    public static void register() {
        class_2378.method_10230(class_7923.field_41172, WHOOSH_ID, WHOOSH);
        class_2378.method_10230(class_7923.field_41172, FLAP_ID, FLAP);
        class_2378.method_10230(class_7923.field_41172, MOUNT_ID, MOUNT);
        class_2378.method_10230(class_7923.field_41172, REWEAVE_ID, REWEAVE);
        class_2378.method_10230(class_7923.field_41172, FRAY_ID, FRAY);
    }
}
