// Stand-in for the game's client world (not the real game): new particles go to the client's
// particle manager.
package net.minecraft;

public class class_638 {
    public void addParticle(class_703 particle) {
        class_310.method_1551().field_1713.add(particle);
    }
}
