// Stand-in for the game's particle manager (not the real game): a list of live particles that
// tick; particles added during a tick are first ticked on the next one.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_702 {
    public final List<class_703> particles = new ArrayList<>();
    private final class_638 world;

    public class_702(class_638 world) {
        this.world = world;
    }

    public void method_3051(class_1297 entity, class_2394 effect, int maxAge) {
        add(new class_733(world, entity, effect, maxAge));
    }

    public void add(class_703 particle) {
        particles.add(particle);
    }

    public void tick() {
        List.copyOf(particles).forEach(class_703::method_3070);
        particles.removeIf(particle -> particle.dead);
    }
}
