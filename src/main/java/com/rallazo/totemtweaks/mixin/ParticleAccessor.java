/*
 * Mixin accessor on class_703. It exposes the random source, get/set pairs for the three velocity
 * doubles, and setters for a gravity float and a max-age int. TotemParticleMixin uses these to
 * rescale motion and lifetime after construction.
 */
package com.rallazo.totemtweaks.mixin;

import net.minecraft.class_5819;
import net.minecraft.class_703;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_703.class)
public interface ParticleAccessor {
    @Accessor("field_3840")
    class_5819 totemTweaks$getRandom();

    @Accessor("field_3852")
    double totemTweaks$getVelocityX();

    @Accessor("field_3869")
    double totemTweaks$getVelocityY();

    @Accessor("field_3850")
    double totemTweaks$getVelocityZ();

    /**
     * These setters reuse the getters' field names, giving read-modify-write access to each
     * velocity component.
     */
    @Accessor("field_3852")
    void totemTweaks$setVelocityX(double value);

    @Accessor("field_3869")
    void totemTweaks$setVelocityY(double value);

    @Accessor("field_3850")
    void totemTweaks$setVelocityZ(double value);

    @Accessor("field_3844")
    void totemTweaks$setGravityStrength(float value);

    @Accessor("field_3847")
    void totemTweaks$setMaxAge(int value);
}
