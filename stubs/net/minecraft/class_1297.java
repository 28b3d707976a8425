// Stand-in for the game's entity (not the real game): a position, nothing more.
package net.minecraft;

public class class_1297 {
    public double x;
    public double y;
    public double z;

    public class_1297(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
