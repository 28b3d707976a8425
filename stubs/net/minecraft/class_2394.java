// Stand-in for the game's particle effect (not the real game).
package net.minecraft;

public interface class_2394 {
    class_2396 method_10295();
}
