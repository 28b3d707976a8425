// Stand-in for the game's particle type list (not the real game): only the totem type.
package net.minecraft;

public final class class_2398 {
    public static final class_2396 field_11220 = new class_2396();

    private class_2398() {
    }
}
