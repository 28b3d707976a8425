/*
 * Stateless helpers for the mod's screens: easing and clamping math, hit testing, and panels,
 * chips, toggles and swatches built from overlapping rectangles sent to graphics.method_25294.
 * Corners are cut by insetting the rectangles a pixel or two rather than by drawing curves.
 */
package com.rallazo.totemtweaks.gui;

import net.minecraft.class_327;
import net.minecraft.class_332;

public final class GuiDraw {
    private GuiDraw() {
    }

    public static float smoothstep(float value) {
        float clamped = clamp01(value);
        // Computes 3t² - 2t³ on the clamped input; for example, 0.25 gives 0.0625 * 2.5 = 0.15625,
        // and 0.5 stays 0.5.
        return clamped * clamped * (3.0f - 2.0f * clamped);
    }

    /**
     * Covers deltaSeconds / durationSeconds of the remaining gap, capped at all of it; from 0 to 1
     * with delta 0.05 and duration 0.2, it returns 0.25, then 0.4375 if fed its own result.
     */
    public static float lerp(float from, float to, float deltaSeconds, float durationSeconds) {
        if (durationSeconds <= 0.0f) {
            return to;
        }
        float step = deltaSeconds / durationSeconds;
        // Gaps under 0.001 snap to the target, so repeated calls end on it exactly.
        if (Math.abs(to - from) < 0.001f) {
            return to;
        }
        return from + (to - from) * Math.min(1.0f, step);
    }

    public static void softRect(class_332 graphics, int x, int y, int width, int height, int color) {
        if (width <= 0 || height <= 0) {
            return;
        }
        // Below 6 pixels on either side a plain rectangle is drawn, since cutting the corners
        // would need more room.
        if (width < 6 || height < 6) {
            graphics.method_25294(x, y, x + width, y + height, color);
            return;
        }
        // The first two rectangles trim 2 pixels at each corner along one axis, and the third
        // fills in a 1-pixel step, giving a rounded look.
        graphics.method_25294(x + 2, y, x + width - 2, y + height, color);
        graphics.method_25294(x, y + 2, x + width, y + height - 2, color);
        graphics.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, color);
    }

    public static void card(class_332 graphics, int x, int y, int width, int height, float alpha) {
        int a = Math.round(255 * clamp01(alpha));
        int shadow = (a << 24) | 0x000000;
        int fill = (a << 24) | 0x0E1115;
        // The border alpha is capped at 160, so it stays fainter than the fill at full opacity.
        int border = (Math.min(a, 160) << 24) | 0x5C626B;

        // The shadow is drawn first, 1 pixel right and 2 down, so the fill covers it except along
        // those edges.
        softRect(graphics, x + 1, y + 2, width, height, shadow);
        softRect(graphics, x, y, width, height, fill);
        // The border lines stop 3 pixels short of each corner, matching the cut corners of
        // softRect.
        graphics.method_25294(x + 3, y, x + width - 3, y + 1, border);
        graphics.method_25294(x + 3, y + height - 1, x + width - 3, y + height, border);
        graphics.method_25294(x, y + 3, x + 1, y + height - 3, border);
        graphics.method_25294(x + width - 1, y + 3, x + width, y + height - 3, border);
    }

    public static void pillToggle(class_332 graphics, int x, int y, int width, int height, float progress, boolean on, boolean enabled) {
        int track = enabled ? (on ? 0xFF4B6FA8 : 0xFF3A4048) : 0x553A4048;
        softRect(graphics, x, y, width, height, track);

        int knobSize = height - 4;
        // The knob travels from x + 2 to x + width - knobSize - 2; with width 30, height 16 and
        // progress 0.5, knobSize is 12 and the knob sits at x + 9.
        int knobX = x + 2 + Math.round((width - knobSize - 4) * clamp01(progress));
        int knob = enabled ? 0xFFF4F5F7 : 0xFF7A8088;
        graphics.method_25294(knobX, y + 2, knobX + knobSize, y + 2 + knobSize, knob);
        graphics.method_25294(knobX, y + 2, knobX + knobSize, y + 3, 0x40FFFFFF);
    }

    public static void pillChip(class_332 graphics, int x, int y, int width, int height, boolean selected, boolean hovered, boolean enabled) {
        // Selected wins over hovered, and disabled overrides both.
        int fill = selected ? 0xB8383E47 : hovered ? 0x9630363E : 0x7612161B;
        if (!enabled) {
            fill = 0x5512161B;
        }
        softRect(graphics, x, y, width, height, fill);
        int border = selected ? 0xFFE2E5E9 : 0x704A5058;
        graphics.method_25294(x + 4, y, x + width - 4, y + 1, border);
        graphics.method_25294(x + 4, y + height - 1, x + width - 4, y + height, border);
    }

    public static void colorSwatch(class_332 graphics, int x, int y, int size, int argb) {
        softRect(graphics, x, y, size, size, 0xFF2A2E35);
        graphics.method_25294(x + 2, y + 2, x + size - 2, y + size - 2, argb);
    }

    public static void sectionHeader(class_332 graphics, class_327 textRenderer, String title, int x, int y, int width) {
        graphics.method_51433(textRenderer, title, x + 16, y + 10, 0xFFE8EAED, false);
        // A 1-pixel line runs from transparent to 0x44 white, inset 16 pixels on each side.
        graphics.method_25296(x + 16, y + 26, x + width - 16, y + 27, 0x00000000, 0x44FFFFFF);
    }

    public static void subHeader(class_332 graphics, class_327 textRenderer, String title, int x, int y) {
        graphics.method_51433(textRenderer, title, x + 16, y + 6, 0xFFB8BDC6, false);
    }

    public static int withAlpha(int rgb, float alpha) {
        // Replaces only the alpha byte; alpha 0.5 gives 128.
        int a = Math.round(255 * clamp01(alpha));
        return (a << 24) | (rgb & 0x00FFFFFF);
    }

    public static boolean inside(double mouseX, double mouseY, int x, int y, int width, int height) {
        // The right and bottom edges are excluded, so side-by-side areas never share a pixel.
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public static float clamp01(float value) {
        return Math.max(0.0f, Math.min(1.0f, value));
    }
}
