// Stand-in for the game's inventory slot (not the real game): its id in the handler, its position
// inside the screen's panel and the stack it holds.
package net.minecraft;

public class class_1735 {
    public final int field_7874;
    public final int field_7873;
    public final int field_7872;
    private class_1799 stack = class_1799.EMPTY;

    public class_1735(int id, int x, int y) {
        this.field_7874 = id;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public class_1799 method_7677() {
        return stack;
    }

    public void setStack(class_1799 stack) {
        this.stack = stack;
    }
}
