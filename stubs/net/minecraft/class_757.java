// Stand-in for the game's renderer (not the real game): starts the floating item animation.
package net.minecraft;

public class class_757 {
    private final class_4603 overlay;
    private final class_5819 random = new class_5819();

    public class_757(class_4603 overlay) {
        this.overlay = overlay;
    }

    public void method_3189(class_1799 stack) {
        overlay.method_70938(stack, random);
    }
}
