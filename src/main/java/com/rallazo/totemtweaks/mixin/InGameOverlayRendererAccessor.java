/*
 * Setter-only accessor for three fields of class_4603: an int timer and two float offsets.
 * InGameOverlayRendererMixin uses it to overwrite those values once method_70938 has set them.
 */
package com.rallazo.totemtweaks.mixin;

import net.minecraft.class_4603;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_4603.class)
public interface InGameOverlayRendererAccessor {
    @Accessor("field_59973")
    void totemTweaks$setFloatingItemTimer(int value);

    @Accessor("field_59974")
    void totemTweaks$setFloatingItemOffsetX(float value);

    @Accessor("field_59975")
    void totemTweaks$setFloatingItemOffsetY(float value);
}
