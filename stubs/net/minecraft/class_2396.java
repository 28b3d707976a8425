// Stand-in for the game's particle type (not the real game): a type that is its own effect.
package net.minecraft;

public class class_2396 implements class_2394 {
    @Override
    public class_2396 method_10295() {
        return this;
    }
}
