// Stand-in for the host (Fabric API), written from the mod's callers: not the API's code.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_5601;
import net.minecraft.class_5607;
import net.minecraft.class_5617;

/** The model layers the mods registered. */
public final class EntityModelLayerRegistry {
    private static final Map<class_5601, TexturedModelDataProvider> PROVIDERS = new LinkedHashMap<>();

    /** Gives a layer's model. */
    @FunctionalInterface
    public interface TexturedModelDataProvider {
        class_5607 createModelData();
    }

    public static void registerModelLayer(class_5601 layer, TexturedModelDataProvider provider) {
        PROVIDERS.put(layer, provider);
    }

    /** The context the host builds renderers with: every registered layer's model. */
    public static class_5617.class_5618 rendererContext() {
        Map<class_5601, class_5607> layers = new LinkedHashMap<>();
        PROVIDERS.forEach((layer, provider) -> layers.put(layer, provider.createModelData()));
        return new class_5617.class_5618(layers);
    }
}
