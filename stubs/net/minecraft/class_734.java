// Stand-in for the game's totem particle (not the real game): green or yellow, smaller, with its
// own gravity and lifetime.
package net.minecraft;

public class class_734 extends class_3940 {
    public class_734(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ,
            class_4002 spriteProvider) {
        // Unlike the game, the sprite provider goes unused.
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        field_17867 *= 0.75f;
        field_3847 = 60 + field_3840.method_43048(12);
        field_3844 = 1.25f;
        float shade = field_3840.method_43057();
        if (field_3840.method_43048(4) == 0) {
            field_62633 = 0.6f + shade * 0.2f;
            field_62634 = 0.6f + shade * 0.3f;
        } else {
            field_62633 = 0.1f + shade * 0.2f;
            field_62634 = 0.4f + shade * 0.3f;
        }
        field_62635 = shade * 0.2f;
    }
}
