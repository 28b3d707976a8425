// Stand-in for the game's item list (not the real game): only the totem.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8288 = new class_1792("totem_of_undying", 0xFFE8C547);

    private class_1802() {
    }
}
