/*
 * Redirects two calls inside class_634.method_11148. The emitter call on class_702 is replaced
 * entirely by TotemPopEffects.handleTotemEmitter, and the floating-item call on class_757 runs
 * only while the showTotemItem config flag is set.
 */
package com.rallazo.totemtweaks.mixin;

import com.rallazo.totemtweaks.TotemTweaksClient;
import com.rallazo.totemtweaks.feature.TotemPopEffects;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2394;
import net.minecraft.class_634;
import net.minecraft.class_702;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_634.class)
public abstract class ClientPlayNetworkHandlerMixin {
    @Redirect(
            method = "method_11148",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_702;method_3051(Lnet/minecraft/class_1297;Lnet/minecraft/class_2394;I)V"
            )
    )
    private void totemTweaks$handleTotemEmitter(class_702 manager, class_1297 entity, class_2394 effect, int maxAge) {
        // The manager argument is dropped, so whether anything is spawned rests wholly on
        // handleTotemEmitter, which receives the same entity, effect and maxAge.
        TotemPopEffects.handleTotemEmitter(entity, effect, maxAge);
    }

    @Redirect(
            method = "method_11148",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_757;method_3189(Lnet/minecraft/class_1799;)V"
            )
    )
    private void totemTweaks$maybeShowFloatingItem(class_757 renderer, class_1799 stack) {
        // Config is read on every call, so toggling showTotemItem applies from the next
        // invocation. When it is false, the call is skipped and nothing is shown.
        if (TotemTweaksClient.config().showTotemItem) {
            renderer.method_3189(stack);
        }
    }
}
