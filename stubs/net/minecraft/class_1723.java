// Stand-in for the game's player screen handler (not the real game): the player inventory's 46
// slots: 0 crafting result, 1-4 crafting grid, 5-8 armour, 9-35 main, 36-44 hotbar, 45 offhand.
package net.minecraft;

public class class_1723 extends class_1703 {
    public class_1723() {
        addSlot(154, 28);
        for (int i = 0; i < 4; i++) {
            addSlot(98 + i % 2 * 18, 18 + i / 2 * 18);
        }
        for (int i = 0; i < 4; i++) {
            addSlot(8, 8 + i * 18);
        }
        for (int i = 0; i < 27; i++) {
            addSlot(8 + i % 9 * 18, 84 + i / 9 * 18);
        }
        for (int i = 0; i < 9; i++) {
            addSlot(8 + i * 18, 142);
        }
        addSlot(77, 62);
    }
}
