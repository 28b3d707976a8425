// Stand-in for the game's render pipelines (not the real game): the GUI pipeline as a token.
package net.minecraft;

public final class class_10799 {
    public static final class_10799 field_56879 = new class_10799();

    private class_10799() {
    }
}
