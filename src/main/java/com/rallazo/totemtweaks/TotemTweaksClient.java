/*
 * Builds the config manager from totem-tweaks.json in the loader's config folder when the client
 * starts, then hooks the end of every client tick to count down the pop recolor window in
 * TotemPopEffects. config() and save() are the static access points that the rest of the mod uses
 * to reach that one manager.
 */
package com.rallazo.totemtweaks;

import com.rallazo.totemtweaks.config.TotemTweaksConfig;
import com.rallazo.totemtweaks.config.TotemTweaksConfigManager;
import com.rallazo.totemtweaks.feature.TotemPopEffects;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TotemTweaksClient implements ClientModInitializer {
    public static final String MOD_ID = "totem_tweaks";
    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    private static TotemTweaksConfigManager configManager;

    @Override
    public void onInitializeClient() {
        configManager = new TotemTweaksConfigManager(FabricLoader.getInstance().getConfigDir().resolve("totem-tweaks.json"));
        LOGGER.info("Totem Tweaks loaded (build 20260710-1805)");
        ClientTickEvents.END_CLIENT_TICK.register(client -> TotemPopEffects.tickRecolorWindow());
    }

    public static TotemTweaksConfig config() {
        // Before onInitializeClient runs there is no manager, so each call returns a new default
        // object, and edits made to it are never kept or saved.
        return configManager == null ? new TotemTweaksConfig() : configManager.get();
    }

    public static void save() {
        if (configManager != null) {
            configManager.save();
        }
    }
}
