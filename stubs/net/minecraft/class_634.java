// Stand-in for the game's client network handler (not the real game): an entity status from the
// server; 35 is a totem pop, which starts the totem emitter and, for the local player, the
// floating totem item.
package net.minecraft;

public class class_634 {
    public static final byte TOTEM_POP = 35;
    private final class_310 client;

    public class_634(class_310 client) {
        this.client = client;
    }

    public void method_11148(class_1297 entity, byte status) {
        if (status == TOTEM_POP) {
            // Unlike the game, plays no totem sound.
            client.field_1713.method_3051(entity, class_2398.field_11220, 30);
            if (entity == client.field_1724) {
                client.gameRenderer.method_3189(new class_1799(class_1802.field_8288));
            }
        }
    }
}
