// Stand-in for the game's particle (not the real game): moves by its velocity, falls by its
// gravity and dies at its max age.
package net.minecraft;

public abstract class class_703 {
    protected final class_638 world;
    public final class_5819 field_3840 = new class_5819();
    public double x;
    public double y;
    public double z;
    public double field_3852;
    public double field_3869;
    public double field_3850;
    public float field_3844;
    public int field_3847 = 20;
    public int age;
    public boolean dead;

    protected class_703(class_638 world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this(world, x, y, z);
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
    }

    public void method_3070() {
        if (age++ >= field_3847) {
            dead = true;
            return;
        }
        field_3869 -= 0.04 * field_3844;
        // Moves straight by its velocity, with no block collision or ground friction as the game's
        // particle has.
        x += field_3852;
        y += field_3869;
        z += field_3850;
        field_3852 *= 0.98;
        field_3869 *= 0.98;
        field_3850 *= 0.98;
    }
}
