/*
 * Checks where the pure rules change: highlighting holds for slot ids 9 to 45 inclusive (main,
 * hotbar and offhand in the player layout), and particles are suppressed only when both flags are
 * true.
 */
package com.rallazo.totemtweaks.logic;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TotemSlotLogicTest {
    @Test
    void highlightedSlotsAreNineThroughFortyFive() {
        // 8 is the last armour slot and 46 lies past the offhand.
        assertFalse(TotemSlotLogic.shouldHighlightSlot(8));
        assertTrue(TotemSlotLogic.shouldHighlightSlot(9));
        assertTrue(TotemSlotLogic.shouldHighlightSlot(35));
        assertTrue(TotemSlotLogic.shouldHighlightSlot(36));
        assertTrue(TotemSlotLogic.shouldHighlightSlot(45));
        assertFalse(TotemSlotLogic.shouldHighlightSlot(46));
    }

    @Test
    void onlyTheLocalPlayersPopWithTheOptionOnIsSuppressed() {
        assertTrue(TotemSlotLogic.shouldSuppressParticles(true, true));
        assertFalse(TotemSlotLogic.shouldSuppressParticles(true, false));
        assertFalse(TotemSlotLogic.shouldSuppressParticles(false, true));
    }
}
