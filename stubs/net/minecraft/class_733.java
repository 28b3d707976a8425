// Stand-in for the game's emitter particle (not the real game): each tick until its max age it
// spawns 16 totem particles around its entity.
package net.minecraft;

public class class_733 extends class_703 {
    private final class_1297 entity;
    private final class_2394 field_3893;
    private final int maxEmitterAge;
    private int emitterAge;

    public class_733(class_638 world, class_1297 entity, class_2394 effect, int maxEmitterAge) {
        super(world, entity.x, entity.y, entity.z);
        this.entity = entity;
        this.field_3893 = effect;
        this.maxEmitterAge = maxEmitterAge;
    }

    @Override
    public void method_3070() {
        for (int i = 0; i < 16; i++) {
            double dx = field_3840.method_43057() * 2 - 1;
            double dy = field_3840.method_43057() * 2 - 1;
            double dz = field_3840.method_43057() * 2 - 1;
            // Unlike the game, offsets outside the unit sphere aren't skipped.
            world.addParticle(new class_734(world, entity.x + dx * 0.5, entity.y + 1 + dy, entity.z + dz * 0.5,
                    dx * 0.6, dy * 0.6 + 0.2, dz * 0.6, null));
        }
        if (++emitterAge >= maxEmitterAge) {
            dead = true;
        }
    }
}
