/*
 * Edits one ColorTarget of the live config as hue, saturation, brightness and alpha, all in 0..1.
 * The constructor splits the stored hex into those four values; each press or drag in one of three
 * areas recomputes a value from the pointer and at once writes the hex back through the target.
 * Releasing a drag and closing the screen both save. Rendering, hitArea and updateFromMouse all
 * use the same fixed offsets from panelX and panelY, so those offsets must change together.
 */
package com.rallazo.totemtweaks.gui;

import com.rallazo.totemtweaks.TotemTweaksClient;
import com.rallazo.totemtweaks.config.ColorValue;
import com.rallazo.totemtweaks.config.TotemTweaksConfig;

import java.awt.Color;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class ColorPickerScreen extends class_437 {
    private final class_437 parent;
    private final ColorTarget target;
    private final TotemTweaksConfig config;

    private float hue;
    private float saturation;
    private float brightness;
    private float alpha;
    /**
     * Set to 0 for no drag, 1 for the saturation and brightness square, 2 for the hue strip and 3
     * for the alpha strip; it is set on press and cleared on release.
     */
    private int dragArea;
    private int panelX;
    private int panelY;

    public ColorPickerScreen(class_437 parent, ColorTarget target) {
        super(class_2561.method_43470(target.label()));
        this.parent = parent;
        this.target = target;
        this.config = TotemTweaksClient.config();
        loadColor(target.get(config));
    }

    @Override
    protected void method_25426() {
        // Subtracting half the 520x260 card from half of field_22789 and field_22790 centers the
        // panel.
        panelX = this.field_22789 / 2 - 260;
        panelY = this.field_22790 / 2 - 130;
        // The Done button calls method_25419, so it applies the color and saves before returning
        // to the parent.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> method_25419())
            .method_46434(panelX + 386, panelY + 216, 100, 22)
            .method_46431());
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        this.method_25420(graphics, mouseX, mouseY, delta);
        GuiDraw.card(graphics, panelX, panelY, 520, 260, 1f);
        graphics.method_25303(this.field_22793, target.label(), panelX + 24, panelY + 20, 0xFFF2F2F2);

        renderSaturationBrightness(graphics, panelX + 24, panelY + 70, 300, 150);
        renderHue(graphics, panelX + 336, panelY + 70, 24, 150);
        renderAlpha(graphics, panelX + 374, panelY + 70, 24, 150);

        int preview = argb();
        GuiDraw.softRect(graphics, panelX + 414, panelY + 82, 72, 50, 0xFF2A2E35);
        graphics.method_25294(panelX + 418, panelY + 86, panelX + 482, panelY + 128, preview);
        graphics.method_25300(this.field_22793, currentHex(), panelX + 450, panelY + 150, 0xFFD2D5D9);

        super.method_25394(graphics, mouseX, mouseY, delta);
    }

    private void renderSaturationBrightness(class_332 graphics, int x, int y, int width, int height) {
        // Steps in 3-pixel columns, 100 for a width of 300; s runs from 0 at the first column to
        // 297/299, about 0.993, at the last, with the full-brightness hue on top and black at the
        // bottom.
        for (int ix = 0; ix < width; ix += 3) {
            float s = ix / (float) (width - 1);
            int top = 0xFF000000 | (Color.HSBtoRGB(hue, s, 1.0f) & 0x00FFFFFF);
            int bottom = 0xFF000000;
            graphics.method_25296(x + ix, y, Math.min(x + width, x + ix + 3), y + height, top, bottom);
        }
        int markerX = x + Math.round(saturation * width);
        // Brightness is inverted so that 1 sits at the top; the 7x7 marker is centered by the
        // offset of 3.
        int markerY = y + Math.round((1.0f - brightness) * height);
        graphics.method_73198(markerX - 3, markerY - 3, 7, 7, 0xFFFFFFFF);
    }

    private void renderHue(class_332 graphics, int x, int y, int width, int height) {
        for (int iy = 0; iy < height; iy += 3) {
            // Hue runs from 0 at the top toward 1 at the bottom, the same direction
            // updateFromMouse reads it.
            int color = 0xFF000000 | (Color.HSBtoRGB(iy / (float) height, 1.0f, 1.0f) & 0x00FFFFFF);
            graphics.method_25294(x, y + iy, x + width, Math.min(y + height, y + iy + 3), color);
        }
        int markerY = y + Math.round(hue * height);
        graphics.method_73198(x - 2, markerY - 2, width + 4, 5, 0xFFFFFFFF);
    }

    private void renderAlpha(class_332 graphics, int x, int y, int width, int height) {
        int rgb = Color.HSBtoRGB(hue, saturation, brightness) & 0x00FFFFFF;
        for (int iy = 0; iy < height; iy += 3) {
            // Alpha falls from 255 at the top; the last band starts at iy 147, giving 255 -
            // round(249.9) = 5, so no band drawn reaches 0.
            int a = 255 - Math.round(iy / (float) height * 255.0f);
            graphics.method_25294(x, y + iy, x + width, Math.min(y + height, y + iy + 3), (a << 24) | rgb);
        }
        int markerY = y + Math.round((1.0f - alpha) * height);
        graphics.method_73198(x - 2, markerY - 2, width + 4, 5, 0xFFFFFFFF);
    }

    @Override
    public boolean method_25402(class_11909 context, boolean doubled) {
        // Only button 0 can start a drag, and a press outside the three areas falls through to the
        // parent handler.
        if (context.method_74245() == 0) {
            dragArea = hitArea(context.comp_4798(), context.comp_4799());
            if (dragArea != 0) {
                updateFromMouse(context.comp_4798(), context.comp_4799());
                return true;
            }
        }
        return super.method_25402(context, doubled);
    }

    @Override
    public boolean method_25403(class_11909 context, double offsetX, double offsetY) {
        // dragArea stays fixed until release, so dragging past an area's edge keeps editing the
        // same value, clamped to 0..1.
        if (dragArea != 0) {
            updateFromMouse(context.comp_4798(), context.comp_4799());
            return true;
        }
        return super.method_25403(context, offsetX, offsetY);
    }

    @Override
    public boolean method_25406(class_11909 context) {
        // Saving happens once per drag, on release, not on every move.
        if (dragArea != 0) {
            dragArea = 0;
            TotemTweaksClient.save();
            return true;
        }
        return super.method_25406(context);
    }

    private int hitArea(double mouseX, double mouseY) {
        // The areas span x 24..324, 336..360 and 374..398 from panelX and do not overlap, so the
        // check order does not matter.
        if (GuiDraw.inside(mouseX, mouseY, panelX + 24, panelY + 70, 300, 150)) {
            return 1;
        }
        if (GuiDraw.inside(mouseX, mouseY, panelX + 336, panelY + 70, 24, 150)) {
            return 2;
        }
        if (GuiDraw.inside(mouseX, mouseY, panelX + 374, panelY + 70, 24, 150)) {
            return 3;
        }
        return 0;
    }

    private void updateFromMouse(double mouseX, double mouseY) {
        if (dragArea == 1) {
            // For example, a pointer 150 pixels right of panelX + 24 gives saturation 0.5.
            saturation = GuiDraw.clamp01((float) ((mouseX - panelX - 24) / 300.0));
            brightness = 1.0f - GuiDraw.clamp01((float) ((mouseY - panelY - 70) / 150.0));
        } else if (dragArea == 2) {
            hue = GuiDraw.clamp01((float) ((mouseY - panelY - 70) / 150.0));
        } else if (dragArea == 3) {
            alpha = 1.0f - GuiDraw.clamp01((float) ((mouseY - panelY - 70) / 150.0));
        }
        applyColor();
    }

    private void applyColor() {
        // target.set passes the previous value as the sanitize fallback.
        target.set(config, currentHex());
    }

    private void loadColor(String value) {
        int argb = ColorValue.toArgb(value);
        int red = (argb >> 16) & 0xFF;
        int green = (argb >> 8) & 0xFF;
        int blue = argb & 0xFF;
        // Color.RGBtoHSB gives hue 0 when saturation is 0, so a gray color opens with the hue
        // marker at the top.
        float[] hsb = Color.RGBtoHSB(red, green, blue, null);
        hue = hsb[0];
        saturation = hsb[1];
        brightness = hsb[2];
        alpha = (argb >>> 24) / 255.0f;
    }

    private int argb() {
        int rgb = Color.HSBtoRGB(hue, saturation, brightness) & 0x00FFFFFF;
        // Alpha 0.5 becomes round(127.5) = 128 in the top byte.
        return (Math.round(alpha * 255) << 24) | rgb;
    }

    private String currentHex() {
        return ColorValue.fromArgb(argb());
    }

    @Override
    public void method_25419() {
        // The color is applied and saved before switching, so the parent sees the final value.
        applyColor();
        TotemTweaksClient.save();
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
