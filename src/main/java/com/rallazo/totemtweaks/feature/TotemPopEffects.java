/*
 * Only class_2398.field_11220 emitters are changed, and every other particle type is forwarded
 * untouched. recolorTicksRemaining is the shared state: beginRecolor raises it, the end-of-tick
 * hook registered in TotemTweaksClient lowers it, and shouldRecolorTotemParticle reports whether
 * it is still open.
 */
package com.rallazo.totemtweaks.feature;

import com.rallazo.totemtweaks.TotemTweaksClient;
import com.rallazo.totemtweaks.config.TotemTweaksConfig;
import com.rallazo.totemtweaks.logic.TotemSlotLogic;

import net.minecraft.class_1297;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_310;

/**
 * Handles the vanilla totem particle emitter: suppresses it or shortens it and opens a short recolor window,
 * depending on the config.
 */
public final class TotemPopEffects {
    private static int recolorTicksRemaining;

    private TotemPopEffects() {
    }

    public static void handleTotemEmitter(class_1297 entity, class_2394 options, int maxAge) {
        TotemTweaksConfig config = TotemTweaksClient.config();
        // Other particle types keep their original maxAge.
        if (options.method_10295() != class_2398.field_11220) {
            class_310.method_1551().field_1713.method_3051(entity, options, maxAge);
            return;
        }

        class_310 client = class_310.method_1551();
        boolean local = entity == client.field_1724;
        // Suppression depends on the hide flag and on whether the entity is the client's
        // field_1724.
        boolean suppressVanilla = TotemSlotLogic.shouldSuppressParticles(config.hideSelfPopParticles, local);
        if (!suppressVanilla) {
            boolean recolor = config.popEffectsEnabled;
            // With effects on, the emitter is forwarded with age 1 instead of maxAge; with them
            // off, the full maxAge is used.
            int emitterAge = recolor ? 1 : maxAge;
            if (recolor) {
                beginRecolor();
            }
            client.field_1713.method_3051(entity, options, emitterAge);
        }
    }

    public static void beginRecolor() {
        // Keep the recolor window open for at least two client ticks.
        recolorTicksRemaining = Math.max(recolorTicksRemaining, 2);
    }

    public static boolean shouldRecolorTotemParticle() {
        // Checking the config here means that turning effects off ends recoloring at once, even
        // while ticks remain.
        return recolorTicksRemaining > 0 && TotemTweaksClient.config().popEffectsEnabled;
    }

    public static void tickRecolorWindow() {
        // The guard keeps the counter from dropping below zero on idle ticks.
        if (recolorTicksRemaining > 0) {
            recolorTicksRemaining--;
        }
    }
}
