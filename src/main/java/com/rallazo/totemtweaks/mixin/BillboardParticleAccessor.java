/*
 * Mixin accessor on class_3940 that exposes setters for three float colour fields and a
 * getter/setter pair for field_17867, so other mixins can adjust these values on an instance after
 * it is constructed.
 */
package com.rallazo.totemtweaks.mixin;

import net.minecraft.class_3940;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_3940.class)
public interface BillboardParticleAccessor {
    @Accessor("field_62633")
    void totemTweaks$setRed(float value);

    @Accessor("field_62634")
    void totemTweaks$setGreen(float value);

    @Accessor("field_62635")
    void totemTweaks$setBlue(float value);

    @Accessor("field_17867")
    float totemTweaks$getScale();

    /**
     * Uses the same field as the getter above, which allows a read-modify-write, as
     * TotemParticleMixin does when it scales.
     */
    @Accessor("field_17867")
    void totemTweaks$setScale(float value);
}
