// Stand-in for the host (Fabric Loader), written from the mod's callers: not the loader's code.
package net.fabricmc.api;

/** A mod's main entrypoint. */
public interface ModInitializer {
    void onInitialize();
}
