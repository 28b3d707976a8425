/*
 * Draws a colored 16x16 overlay on an inventory slot that holds class_1802.field_8288, when
 * highlighting is on and TotemSlotLogic accepts the slot's field_7874. The configured color keeps
 * its RGB, but its alpha is raised into a visible range before drawing.
 */
package com.rallazo.totemtweaks.feature;

import com.rallazo.totemtweaks.TotemTweaksClient;
import com.rallazo.totemtweaks.config.ColorValue;
import com.rallazo.totemtweaks.config.TotemTweaksConfig;
import com.rallazo.totemtweaks.logic.TotemSlotLogic;

import net.minecraft.class_10799;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1802;
import net.minecraft.class_332;

public final class InventoryHighlighter {
    /** Lowest alpha drawn, so the highlight stays visible at low opacity settings. */
    private static final int MIN_VISIBLE_ALPHA = 48;

    private InventoryHighlighter() {
    }

    public static void renderSlot(class_332 graphics, class_1703 handler, class_1735 slot, int x, int y) {
        TotemTweaksConfig config = TotemTweaksClient.config();
        // The empty check runs before the item match, so empty slots never reach the item
        // comparison.
        if (!config.highlightEnabled || slot.method_7677().method_7960() || !slot.method_7677().method_31574(class_1802.field_8288)) {
            return;
        }
        if (!TotemSlotLogic.shouldHighlightSlot(slot.field_7874)) {
            return;
        }
        int argb = ColorValue.toArgb(config.highlightColor);
        int alpha = argb >>> 24;
        // Maps alpha 0..255 onto 48..255: for example, 0 gives 48, 128 gives 48 + round(0.502 *
        // 207) = 152, and 255 gives 255.
        int visibleAlpha = MIN_VISIBLE_ALPHA + Math.round((alpha / 255.0f) * (255 - MIN_VISIBLE_ALPHA));
        int color = (visibleAlpha << 24) | (argb & 0x00FFFFFF);
        graphics.method_48196(class_10799.field_56879, x, y, x + 16, y + 16, color);
    }
}
