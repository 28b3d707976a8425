// Stand-in for the game's client (not the real game): the player, particles, renderers and the
// current screen of an 854 x 480 window, and the client tick.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    public static final int WIDTH = 854;
    public static final int HEIGHT = 480;
    private static class_310 instance;

    public final class_638 world = new class_638();
    public final class_702 field_1713 = new class_702(world);
    public final class_1297 field_1724 = new class_1297(0, 64, 0);
    public final class_4603 overlay = new class_4603();
    public final class_757 gameRenderer = new class_757(overlay);
    public final class_634 networkHandler = new class_634(this);
    public final class_327 textRenderer = new class_327();
    public class_437 currentScreen;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        // Unlike the game, the old screen gets no removed() call.
        currentScreen = screen;
        if (screen != null) {
            screen.init(this, WIDTH, HEIGHT);
        }
    }

    public void tick() {
        field_1713.tick();
        overlay.tick();
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
    }
}
