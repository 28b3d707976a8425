/*
 * Reshapes the floating-item animation of class_4603. After method_70938 returns, its timer and
 * X/Y offsets are overwritten from config. In method_70939, both the int 40 and the float 40.0f
 * become the configured duration, and 0.8f is multiplied by popAnimationScale. The starting timer
 * and both constants come from animationDuration(), so the start value and the render-time divisor
 * match.
 */
package com.rallazo.totemtweaks.mixin;

import com.rallazo.totemtweaks.TotemTweaksClient;
import com.rallazo.totemtweaks.config.TotemTweaksConfig;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.minecraft.class_1799;
import net.minecraft.class_4603;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4603.class)
public abstract class InGameOverlayRendererMixin {
    @Inject(method = "method_70938", at = @At("RETURN"))
    private void totemTweaks$applyTotemAnimationSettings(class_1799 stack, class_5819 random, CallbackInfo ci) {
        TotemTweaksConfig config = TotemTweaksClient.config();
        InGameOverlayRendererAccessor accessor = (InGameOverlayRendererAccessor)this;
        // Injected at RETURN so these writes replace whatever method_70938 assigned.
        accessor.totemTweaks$setFloatingItemTimer(animationDuration());
        accessor.totemTweaks$setFloatingItemOffsetX(config.totemOffsetX);
        accessor.totemTweaks$setFloatingItemOffsetY(config.totemOffsetY);
    }

    @ModifyExpressionValue(
            method = "method_70939",
            at = @At(value = "CONSTANT", args = "intValue=40")
    )
    private int totemTweaks$renderFloatingItemDurationInt(int original) {
        return animationDuration();
    }

    @ModifyExpressionValue(
            method = "method_70939",
            at = @At(value = "CONSTANT", args = "floatValue=40.0f")
    )
    private float totemTweaks$renderFloatingItemDurationFloat(float original) {
        // The int result widens to float; for example, a configured 60 becomes 60.0f.
        return animationDuration();
    }

    @ModifyExpressionValue(
            method = "method_70939",
            at = @At(value = "CONSTANT", args = "floatValue=0.8f")
    )
    private float totemTweaks$renderFloatingItemScale(float original) {
        // No clamp is applied here. A scale of 1.5 gives 0.8 × 1.5 = 1.2, and a scale of 0 gives
        // 0.
        return original * TotemTweaksClient.config().popAnimationScale;
    }

    private static int animationDuration() {
        // Re-reads config on every call and clamps to 20..80. For example, 10 becomes 20 and 100
        // becomes 80.
        return Math.clamp(TotemTweaksClient.config().popAnimationDuration, 20, 80);
    }
}
