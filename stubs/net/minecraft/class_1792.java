// Stand-in for the game's item (not the real game): a name and the colour the stand-in draws it in.
package net.minecraft;

public class class_1792 {
    public final String name;
    public final int color;

    public class_1792(String name, int color) {
        this.name = name;
        this.color = color;
    }
}
