/*
 * Runs at the head of class_465.method_2385, so before the slot itself is drawn. When the screen's
 * handler from method_17577 is a class_1723, it passes the context, handler, slot and the slot's
 * field_7873/field_7872 values to InventoryHighlighter.renderSlot.
 */
package com.rallazo.totemtweaks.mixin;

import com.rallazo.totemtweaks.feature.InventoryHighlighter;

import net.minecraft.class_1723;
import net.minecraft.class_1735;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
public abstract class HandledScreenMixin {
    @Inject(method = "method_2385", at = @At("HEAD"))
    private void totemTweaks$highlightTotemSlot(class_332 context, class_1735 slot, int mouseX, int mouseY, CallbackInfo ci) {
        // Casting through Object is needed because the mixin class is not declared as a class_465
        // subtype.
        class_465<?> screen = (class_465<?>)(Object)this;
        // Any other handler type returns early, so nothing is highlighted on those screens.
        if (!(screen.method_17577() instanceof class_1723)) {
            return;
        }

        InventoryHighlighter.renderSlot(context, screen.method_17577(), slot, slot.field_7873, slot.field_7872);
    }
}
