// Stand-in for the game's billboard particle (not the real game): a coloured, scaled particle.
package net.minecraft;

public abstract class class_3940 extends class_703 {
    public float field_62633 = 1.0f;
    public float field_62634 = 1.0f;
    public float field_62635 = 1.0f;
    public float field_17867;

    protected class_3940(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        field_17867 = 0.1f + field_3840.method_43057() * 0.1f;
    }
}
