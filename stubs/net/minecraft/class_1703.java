// Stand-in for the game's screen handler (not the real game): a container's slots, numbered from 0.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
    public final List<class_1735> slots = new ArrayList<>();

    public class_1735 addSlot(int x, int y) {
        class_1735 slot = new class_1735(slots.size(), x, y);
        slots.add(slot);
        return slot;
    }
}
