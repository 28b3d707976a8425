// Stand-in for the game's in-game overlay renderer (not the real game): the floating totem item
// shown after the local player's pop, with its timer and offsets.
package net.minecraft;

public class class_4603 {
    private class_1799 stack;
    private int field_59973;
    private float field_59974;
    private float field_59975;
    /** What the last draw used: the animation's progress and the item's scale. */
    public float progress;
    public float scale;

    public void method_70938(class_1799 stack, class_5819 random) {
        this.stack = stack;
        field_59973 = 40;
        field_59974 = random.method_43057() * 2 - 1;
        field_59975 = random.method_43057() * 2 - 1;
    }

    public void tick() {
        if (field_59973 > 0) {
            field_59973--;
        }
    }

    public boolean shown() {
        return stack != null && field_59973 > 0;
    }

    public int ticksLeft() {
        return field_59973;
    }

    public float offsetX() {
        return field_59974;
    }

    public float offsetY() {
        return field_59975;
    }

    /** Draws the item while the timer runs: it fades out over the animation, centred plus offsets. */
    public void method_70939(class_332 context, int width, int height, float tickDelta) {
        if (!shown()) {
            return;
        }
        int elapsed = 40 - field_59973;
        progress = (elapsed + tickDelta) / 40.0f;
        // Fixed here; the game's floating item changes scale and spins as progress runs.
        scale = 0.8f;
        int size = Math.round(64 * scale);
        int x = Math.round(width / 2f + field_59974 * width / 4f) - size / 2;
        int y = Math.round(height / 2f + field_59975 * height / 4f) - size / 2;
        int alpha = Math.round(255 * Math.max(0f, Math.min(1f, 1f - progress)));
        context.method_25294(x, y, x + size, y + size, (alpha << 24) | (stack.item.color & 0xFFFFFF));
    }
}
