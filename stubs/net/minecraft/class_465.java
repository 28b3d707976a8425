// Stand-in for the game's handled screen (not the real game): a 176 x 166 panel over a screen
// handler's slots; each slot's background, then the slot itself through method_2385.
package net.minecraft;

public class class_465<T extends class_1703> extends class_437 {
    private final T handler;
    private int x;
    private int y;

    public class_465(T handler, class_2561 title) {
        super(title);
        this.handler = handler;
    }

    public T method_17577() {
        return handler;
    }

    @Override
    protected void method_25426() {
        x = (field_22789 - 176) / 2;
        y = (field_22790 - 166) / 2;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        context.method_25294(x, y, x + 176, y + 166, 0xFFC6C6C6);
        context.translate(x, y);
        for (class_1735 slot : handler.slots) {
            context.method_25294(slot.field_7873 - 1, slot.field_7872 - 1, slot.field_7873 + 17, slot.field_7872 + 17, 0xFF373737);
            context.method_25294(slot.field_7873, slot.field_7872, slot.field_7873 + 16, slot.field_7872 + 16, 0xFF8B8B8B);
        }
        for (class_1735 slot : handler.slots) {
            method_2385(context, slot, mouseX, mouseY);
        }
        context.translate(-x, -y);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    protected void method_2385(class_332 context, class_1735 slot, int mouseX, int mouseY) {
        if (!slot.method_7677().method_7960()) {
            int itemX = slot.field_7873 + 3;
            int itemY = slot.field_7872 + 3;
            // A 10 x 10 square in the item's colour stands in for the item, where the game draws
            // the item stack and its count.
            context.method_25294(itemX, itemY, itemX + 10, itemY + 10, slot.method_7677().item.color);
        }
    }
}
