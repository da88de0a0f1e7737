// Stand-in for the host (Fabric API), written from the mod's callers: not the API's code.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;

/** Builds creative tabs. */
public final class FabricItemGroup {
    public static class_1761.Builder builder() {
        return new class_1761.Builder();
    }
}
