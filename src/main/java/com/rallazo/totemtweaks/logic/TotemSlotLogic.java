/*
 * Stateless predicates over slot ids and particle suppression; highlight eligibility simply
 * delegates to the inventory-slot range test.
 */
package com.rallazo.totemtweaks.logic;

public final class TotemSlotLogic {
    private TotemSlotLogic() {}

    public static boolean isPlayerInventorySlot(int slotId) {
        // The three ranges join into 9 through 45 inclusive. For example, 5 gives false, 9 and 45
        // give true, and 46 gives false.
        return slotId >= 9 && slotId < 36 || slotId >= 36 && slotId < 45 || slotId == 45;
    }

    public static boolean shouldHighlightSlot(int slotId) {
        return isPlayerInventorySlot(slotId);
    }

    public static boolean shouldSuppressParticles(boolean hideSelfPopParticles, boolean localPlayer) {
        return localPlayer && hideSelfPopParticles;
    }
}
