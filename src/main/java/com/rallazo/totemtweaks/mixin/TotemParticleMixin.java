/*
 * Restyles each class_734 right after construction when TotemPopEffects allows it. The particle
 * gets a randomly chosen configured hex colour with slight per-channel brightening, velocity
 * rescaled by particleSpeed, size by particleScale, and overwritten gravity and lifetime. Both
 * accessor casts refer to this same instance, and the particle's own random source chooses the
 * colour and jitter.
 */
package com.rallazo.totemtweaks.mixin;

import com.rallazo.totemtweaks.TotemTweaksClient;
import com.rallazo.totemtweaks.config.ColorValue;
import com.rallazo.totemtweaks.config.TotemTweaksConfig;
import com.rallazo.totemtweaks.feature.TotemPopEffects;

import net.minecraft.class_4002;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_734;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_734.class)
public abstract class TotemParticleMixin {
    @Inject(method = "<init>", at = @At("RETURN"))
    private void totemTweaks$recolorTotemPop(
            class_638 world,
            double x,
            double y,
            double z,
            double velocityX,
            double velocityY,
            double velocityZ,
            class_4002 spriteProvider,
            CallbackInfo ci
    ) {
        // When this returns false, the particle keeps every value its constructor set.
        if (!TotemPopEffects.shouldRecolorTotemParticle()) {
            return;
        }

        TotemTweaksConfig config = TotemTweaksClient.config();
        ParticleAccessor particle = (ParticleAccessor)this;
        BillboardParticleAccessor billboard = (BillboardParticleAccessor)this;
        class_5819 random = particle.totemTweaks$getRandom();

        String[] colors = config.resolvedPopColors();
        // method_43048 picks an index below colors.length, so resolvedPopColors must return at
        // least one entry.
        String hex = colors[random.method_43048(colors.length)];
        int argb = ColorValue.toArgb(hex);

        // Extracts each 8-bit channel and maps it to 0..1. For example, 0xFFFF8800 gives red 1.0,
        // green 136/255 ≈ 0.533 and blue 0.
        float red = ((argb >> 16) & 0xFF) / 255f;
        float green = ((argb >> 8) & 0xFF) / 255f;
        float blue = (argb & 0xFF) / 255f;

        // Adds method_43057() × 0.2 to each channel and caps the result at 1 with Math.min, so a
        // full channel stays at 1.0.
        billboard.totemTweaks$setRed(Math.min(1f, red + random.method_43057() * 0.2f));
        billboard.totemTweaks$setGreen(Math.min(1f, green + random.method_43057() * 0.2f));
        billboard.totemTweaks$setBlue(Math.min(1f, blue + random.method_43057() * 0.2f));

        float defaultSpeed = 0.6f;
        // The factor is a ratio against 0.6. A speed of 0.6 leaves velocity unchanged, 1.2 doubles
        // each component, and 0 stops the particle.
        float speedFactor = config.particleSpeed / defaultSpeed;
        particle.totemTweaks$setVelocityX(particle.totemTweaks$getVelocityX() * speedFactor);
        particle.totemTweaks$setVelocityY(particle.totemTweaks$getVelocityY() * speedFactor);
        particle.totemTweaks$setVelocityZ(particle.totemTweaks$getVelocityZ() * speedFactor);

        // Scale relative to a base particle scale of 0.75
        billboard.totemTweaks$setScale(billboard.totemTweaks$getScale() * config.particleScale / 0.75f);
        // Gravity is replaced outright rather than scaled.
        particle.totemTweaks$setGravityStrength(config.particleGravity);
        // Lifetime is clamped to 20..120; for example, 200 becomes 120 and 5 becomes 20.
        particle.totemTweaks$setMaxAge(Math.clamp(config.particleLifetime, 20, 120));
    }
}
