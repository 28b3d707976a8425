/*
 * Swaps the literal 16 in class_733.method_3070 for the configured particle count. This happens
 * only when the stored effect's type is class_2398.field_11220 and popEffectsEnabled is set; every
 * other case keeps 16.
 */
package com.rallazo.totemtweaks.mixin;

import com.rallazo.totemtweaks.TotemTweaksClient;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_733;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_733.class)
public abstract class EmitterParticleMixin {
    @Shadow @Final private class_2394 field_3893;

    @ModifyExpressionValue(
            method = "method_3070",
            at = @At(value = "CONSTANT", args = "intValue=16")
    )
    private int totemTweaks$applyConfiguredParticleCount(int original) {
        if (field_3893.method_10295() == class_2398.field_11220 && TotemTweaksClient.config().popEffectsEnabled) {
            // Math.clamp bounds the count to 4..200. For example, 500 becomes 200, 0 becomes 4,
            // and 50 passes through.
            return Math.clamp(TotemTweaksClient.config().particleCount, 4, 200);
        }
        return original;
    }
}
