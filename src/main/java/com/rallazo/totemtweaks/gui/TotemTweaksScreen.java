/*
 * Builds a scrollable settings screen of three stacked cards (inventory highlight, pop effects,
 * pop visibility) that edit the shared config object in place. Rendering and click handling each
 * walk the same vertical layout from the header down, so every row offset in a render method must
 * match its click handler. Toggles flip booleans, sliders map a horizontal mouse position onto a
 * fixed numeric range, and swatches open a ColorPickerScreen. Each change is saved right away, and
 * closing the screen saves once more before returning to the parent.
 */
package com.rallazo.totemtweaks.gui;

import com.rallazo.totemtweaks.TotemTweaksClient;
import com.rallazo.totemtweaks.config.ColorValue;
import com.rallazo.totemtweaks.config.TotemTweaksConfig;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class TotemTweaksScreen extends class_437 {
	private static final int ROW = 38;
	private static final int CARD_GAP = 14;
	private static final int HEADER = 52;
	/**
	 * Card heights are the 36 px header offset plus 38 px per row plus 14 px padding, e.g. 36 + 2
	 * × 38 + 14 = 126 for two rows; the effects card (7 rows) gives 316 and the visibility card (6
	 * rows) gives 278.
	 */
	private static final int HIGHLIGHT_CARD_H = 126;
	private static final int EFFECTS_CARD_H = 316;
	private static final int VISIBILITY_CARD_H = 278;
	private static final float MAX_GRAVITY = 12.0f;

	private final class_437 parent;
	private final TotemTweaksConfig config;

	private int cardWidth;
	private int cardX;
	private int toggleX;
	/**
	 * Pixels the cards are shifted up, kept within [0, maxScroll].
	 */
	private float scrollY;
	private float maxScroll;
	/**
	 * Animated toggle positions from 0 (off) to 1 (on), eased toward the config booleans each
	 * frame.
	 */
	private float highlightToggle;
	private float popEffectsToggle;
	private float hideSelfToggle;
	private float showTotemItemToggle;
	/**
	 * Id of the slider being dragged, or null; set on press, cleared on release.
	 */
	private String draggingSlider;

	public TotemTweaksScreen(class_437 parent) {
		super(class_2561.method_43471("totem_tweaks.screen.title"));
		this.parent = parent;
		this.config = TotemTweaksClient.config();
		// Starting the animated values at the config state means toggles appear settled on open
		// instead of sliding in.
		syncToggleState();
	}

	private void syncToggleState() {
		highlightToggle = config.highlightEnabled ? 1f : 0f;
		popEffectsToggle = config.popEffectsEnabled ? 1f : 0f;
		hideSelfToggle = config.hideSelfPopParticles ? 1f : 0f;
		showTotemItemToggle = config.showTotemItem ? 1f : 0f;
	}

	@Override
	protected void method_25426() {
		// The card is at most 560 px wide and keeps a 20 px margin per side on narrow screens;
		// toggleX puts the 42 px toggle 12 px inside the card's right edge.
		cardWidth = Math.min(560, field_22789 - 40);
		cardX = (field_22789 - cardWidth) / 2;
		toggleX = cardX + cardWidth - 54;
		method_37063(class_4185.method_46430(class_2561.method_43470("Back"), button -> method_25419())
				.method_46434(12, 12, 72, 20)
				.method_46431());
		// Scroll range is content height minus the space under the header, less a 20 px bottom
		// margin; content is 126 + 316 + 278 + 2 × 14 = 748, so a 480 px tall screen gives 748 −
		// (480 − 52 − 20) = 340.
		maxScroll = Math.max(0, contentHeight() - (field_22790 - HEADER - 20));
		// Clamps an existing offset so a taller layout after a resize doesn't leave the view
		// scrolled past the end.
		scrollY = Math.min(scrollY, maxScroll);
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		updateToggleAnimations(deltaTicks);
		method_25420(context, mouseX, mouseY, deltaTicks);
		context.method_25294(0, 0, field_22789, HEADER, 0x70000000);
		context.method_27534(field_22793, field_22785, field_22789 / 2, 18, 0xFFF4F4F4);
		// Clip the scrolling cards below the header bar
		context.method_44379(0, HEADER, field_22789, field_22790);
		// Content starts 8 px below the header and moves up by the rounded scroll offset; the
		// click handler recomputes this same start.
		int y = HEADER + 8 - Math.round(scrollY);
		y = renderHighlightCard(context, y);
		y += CARD_GAP;
		y = renderEffectsCard(context, y);
		y += CARD_GAP;
		renderVisibilityCard(context, y);
		context.method_44380();
		// Called after the clip is ended, so super's drawing isn't limited to the card area.
		super.method_25394(context, mouseX, mouseY, deltaTicks);
	}

	private int renderHighlightCard(class_332 context, int y) {
		GuiDraw.card(context, cardX, y, cardWidth, HIGHLIGHT_CARD_H, 1f);
		GuiDraw.sectionHeader(context, field_22793, "Inventory Highlight", cardX, y, cardWidth);
		int rowY = y + 36;
		drawRowLabel(context, "Enabled", cardX + 16, rowY);
		drawToggle(context, toggleX, rowY + 10, highlightToggle, true);
		rowY += ROW;
		drawRowLabel(context, "Color", cardX + 16, rowY);
		GuiDraw.colorSwatch(context, cardX + cardWidth - 34, rowY + 10, 18, ColorValue.toArgb(config.highlightColor));
		return y + HIGHLIGHT_CARD_H;
	}

	private int renderEffectsCard(class_332 context, int y) {
		boolean effectsActive = config.popEffectsEnabled;
		// When pop effects are off, the rows below the toggle are drawn at 45% opacity, and the
		// color swatches are not drawn at all.
		float alpha = effectsActive ? 1f : 0.45f;
		GuiDraw.card(context, cardX, y, cardWidth, EFFECTS_CARD_H, 1f);
		GuiDraw.sectionHeader(context, field_22793, "Pop Effects", cardX, y, cardWidth);
		int rowY = y + 36;
		drawRowLabel(context, "Pop effects", cardX + 16, rowY);
		drawToggle(context, toggleX, rowY + 10, popEffectsToggle, true);
		rowY += ROW;
		drawRowLabel(context, "Colors", cardX + 16, rowY, alpha);
		if (effectsActive) {
			GuiDraw.colorSwatch(context, cardX + cardWidth - 88, rowY + 10, 18, ColorValue.toArgb(config.popColor1));
			GuiDraw.colorSwatch(context, cardX + cardWidth - 60, rowY + 10, 18, ColorValue.toArgb(config.popColor2));
			GuiDraw.colorSwatch(context, cardX + cardWidth - 32, rowY + 10, 18, ColorValue.toArgb(config.popColor3));
		}
		rowY += ROW;
		// Each slider value is normalised to 0..1 by its range, the inverse of updateSlider; a
		// particle count of 102 gives (102 − 4) / 196 = 0.5.
		drawSliderRow(context, "Particle count", cardX + 16, rowY, cardWidth - 32, (config.particleCount - 4) / 196.0f, effectsActive, alpha);
		rowY += ROW;
		drawSliderRow(context, "Particle scale", cardX + 16, rowY, cardWidth - 32, (config.particleScale - 0.25f) / 1.75f, effectsActive, alpha);
		rowY += ROW;
		drawSliderRow(context, "Particle speed", cardX + 16, rowY, cardWidth - 32, (config.particleSpeed - 0.05f) / 1.95f, effectsActive, alpha);
		rowY += ROW;
		drawSliderRow(context, "Gravity", cardX + 16, rowY, cardWidth - 32, config.particleGravity / MAX_GRAVITY, effectsActive, alpha);
		rowY += ROW;
		drawSliderRow(context, "Lifetime", cardX + 16, rowY, cardWidth - 32, (config.particleLifetime - 20) / 100.0f, effectsActive, alpha);
		return y + EFFECTS_CARD_H;
	}

	private int renderVisibilityCard(class_332 context, int y) {
		boolean totemAnimActive = config.showTotemItem;
		float animAlpha = totemAnimActive ? 1f : 0.45f;
		GuiDraw.card(context, cardX, y, cardWidth, VISIBILITY_CARD_H, 1f);
		GuiDraw.sectionHeader(context, field_22793, "Pop Visibility", cardX, y, cardWidth);
		int rowY = y + 36;
		drawRowLabel(context, "Show totem item", cardX + 16, rowY);
		drawToggle(context, toggleX, rowY + 10, showTotemItemToggle, true);
		rowY += ROW;
		drawRowLabel(context, "Hide my pop particles", cardX + 16, rowY);
		drawToggle(context, toggleX, rowY + 10, hideSelfToggle, true);
		rowY += ROW;
		drawSliderRow(context, "Animation scale", cardX + 16, rowY, cardWidth - 32, (config.popAnimationScale - 0.5f) / 1.5f, totemAnimActive, animAlpha);
		rowY += ROW;
		drawSliderRow(context, "Animation duration", cardX + 16, rowY, cardWidth - 32, (config.popAnimationDuration - 20) / 60.0f, totemAnimActive, animAlpha);
		rowY += ROW;
		drawSliderRow(context, "Totem offset X", cardX + 16, rowY, cardWidth - 32, (config.totemOffsetX + 1.0f) / 2.0f, totemAnimActive, animAlpha);
		rowY += ROW;
		drawSliderRow(context, "Totem offset Y", cardX + 16, rowY, cardWidth - 32, (config.totemOffsetY + 1.0f) / 2.0f, totemAnimActive, animAlpha);
		return y + VISIBILITY_CARD_H;
	}

	@Override
	public boolean method_25402(class_11909 click, boolean doubled) {
		// Only the left button (0) is handled here, and clicks on the header strip go to super,
		// where the Back button lives.
		if (click.method_74245() != 0) {
			return super.method_25402(click, doubled);
		}
		double mouseX = click.comp_4798();
		double mouseY = click.comp_4799();
		if (mouseY < HEADER) {
			return super.method_25402(click, doubled);
		}
		// Mirrors the render pass: each card top is the previous top plus its height and CARD_GAP.
		int y = HEADER + 8 - Math.round(scrollY);
		if (handleHighlightClicks(mouseX, mouseY, y)) {
			return true;
		}
		y += HIGHLIGHT_CARD_H + CARD_GAP;
		if (handleEffectsClicks(mouseX, mouseY, y)) {
			return true;
		}
		y += EFFECTS_CARD_H + CARD_GAP;
		if (handleVisibilityClicks(mouseX, mouseY, y)) {
			return true;
		}
		return super.method_25402(click, doubled);
	}

	@Override
	public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
		if (draggingSlider != null) {
			// Dragging reuses the track geometry from trySliderClick and saves on every movement,
			// not only on release.
			updateSlider(draggingSlider, click.comp_4798(), cardX + 16, cardWidth - 32);
			TotemTweaksClient.save();
			return true;
		}
		return super.method_25403(click, offsetX, offsetY);
	}

	@Override
	public boolean method_25406(class_11909 click) {
		// Cleared for any button release, which ends any drag.
		draggingSlider = null;
		return super.method_25406(click);
	}

	@Override
	public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
		// Each scroll unit moves 22 px; a positive vertical amount lowers scrollY and so moves
		// toward the top, and the result is clamped to [0, maxScroll].
		scrollY = Math.max(0, Math.min(maxScroll, scrollY - (float) verticalAmount * 22f));
		return true;
	}

	private boolean handleHighlightClicks(double mouseX, double mouseY, int cardTop) {
		int rowY = cardTop + 36;
		if (hitToggle(mouseX, mouseY, rowY + 10)) {
			config.highlightEnabled = !config.highlightEnabled;
			save();
			return true;
		}
		rowY += ROW;
		if (GuiDraw.inside(mouseX, mouseY, cardX + cardWidth - 34, rowY + 10, 18, 18)) {
			openPicker(ColorTarget.HIGHLIGHT);
			return true;
		}
		return false;
	}

	private boolean handleEffectsClicks(double mouseX, double mouseY, int cardTop) {
		int rowY = cardTop + 36;
		if (hitToggle(mouseX, mouseY, rowY + 10)) {
			config.popEffectsEnabled = !config.popEffectsEnabled;
			save();
			return true;
		}
		rowY += ROW;
		boolean effectsActive = config.popEffectsEnabled;
		// The outer 74 px box spans from the first swatch's left edge to the third swatch's right
		// edge, and is only live while effects are on, since the swatches aren't drawn otherwise.
		if (effectsActive && GuiDraw.inside(mouseX, mouseY, cardX + cardWidth - 88, rowY + 10, 74, 18)) {
			if (GuiDraw.inside(mouseX, mouseY, cardX + cardWidth - 88, rowY + 10, 18, 18)) {
				openPicker(ColorTarget.POP1);
			} else if (GuiDraw.inside(mouseX, mouseY, cardX + cardWidth - 60, rowY + 10, 18, 18)) {
				openPicker(ColorTarget.POP2);
			} else {
				openPicker(ColorTarget.POP3);
			}
			return true;
		}
		rowY += ROW;
		// Sliders are tried in row order, each with the row's top as rowY; a disabled card makes
		// every slider ignore the click and fall through.
		if (trySliderClick(mouseX, mouseY, rowY, "count", effectsActive)) return true;
		rowY += ROW;
		if (trySliderClick(mouseX, mouseY, rowY, "scale", effectsActive)) return true;
		rowY += ROW;
		if (trySliderClick(mouseX, mouseY, rowY, "speed", effectsActive)) return true;
		rowY += ROW;
		if (trySliderClick(mouseX, mouseY, rowY, "gravity", effectsActive)) return true;
		rowY += ROW;
		if (trySliderClick(mouseX, mouseY, rowY, "lifetime", effectsActive)) return true;
		return false;
	}

	private boolean handleVisibilityClicks(double mouseX, double mouseY, int cardTop) {
		int rowY = cardTop + 36;
		if (hitToggle(mouseX, mouseY, rowY + 10)) {
			config.showTotemItem = !config.showTotemItem;
			save();
			return true;
		}
		rowY += ROW;
		if (hitToggle(mouseX, mouseY, rowY + 10)) {
			config.hideSelfPopParticles = !config.hideSelfPopParticles;
			save();
			return true;
		}
		rowY += ROW;
		// Read after the toggle check, which returns early, so this always reflects the value the
		// rows were drawn with.
		boolean totemAnimActive = config.showTotemItem;
		if (trySliderClick(mouseX, mouseY, rowY, "animScale", totemAnimActive)) return true;
		rowY += ROW;
		if (trySliderClick(mouseX, mouseY, rowY, "animDuration", totemAnimActive)) return true;
		rowY += ROW;
		if (trySliderClick(mouseX, mouseY, rowY, "offsetX", totemAnimActive)) return true;
		rowY += ROW;
		if (trySliderClick(mouseX, mouseY, rowY, "offsetY", totemAnimActive)) return true;
		return false;
	}

	private boolean trySliderClick(double mouseX, double mouseY, int rowY, String id, boolean enabled) {
		if (!enabled) {
			return false;
		}
		// The hit box covers the whole 38 px row across the track width, so pressing on the label
		// also grabs the slider.
		if (GuiDraw.inside(mouseX, mouseY, cardX + 16, rowY, cardWidth - 32, ROW)) {
			draggingSlider = id;
			updateSlider(id, mouseX, cardX + 16, cardWidth - 32);
			save();
			return true;
		}
		return false;
	}

	// Maps the mouse position on the track to the config value named by id
	private void updateSlider(String id, double mouseX, int trackX, int trackWidth) {
		// t is the clamped fraction along the track; with a 528 px track and the mouse 264 px in,
		// t = 0.5, so count becomes 4 + round(98) = 102 and offsets become 0.
		float t = GuiDraw.clamp01((float) ((mouseX - trackX) / trackWidth));
		switch (id) {
			// Integer settings round to whole steps, while float settings vary continuously;
			// unknown ids fall into the empty default and change nothing.
			case "count" -> config.particleCount = 4 + Math.round(t * 196f);
			case "scale" -> config.particleScale = 0.25f + t * 1.75f;
			case "speed" -> config.particleSpeed = 0.05f + t * 1.95f;
			case "gravity" -> config.particleGravity = t * MAX_GRAVITY;
			case "lifetime" -> config.particleLifetime = 20 + Math.round(t * 100f);
			case "animScale" -> config.popAnimationScale = 0.5f + t * 1.5f;
			case "animDuration" -> config.popAnimationDuration = 20 + Math.round(t * 60f);
			case "offsetX" -> config.totemOffsetX = -1.0f + t * 2.0f;
			case "offsetY" -> config.totemOffsetY = -1.0f + t * 2.0f;
			default -> {
			}
		}
	}

	private void openPicker(ColorTarget target) {
		if (field_22787 != null) {
			// Passes this screen and the chosen target to the picker.
			field_22787.method_1507(new ColorPickerScreen(this, target));
		}
	}

	private boolean hitToggle(double mouseX, double mouseY, int toggleY) {
		return GuiDraw.inside(mouseX, mouseY, toggleX, toggleY, 42, 18);
	}

	private void drawRowLabel(class_332 context, String text, int x, int y) {
		drawRowLabel(context, text, x, y, 1f);
	}

	private void drawRowLabel(class_332 context, String text, int x, int y, float alpha) {
		context.method_25303(field_22793, text, x, y + 10, GuiDraw.withAlpha(0xE8EAED, alpha));
	}

	private void drawToggle(class_332 context, int x, int y, float progress, boolean enabled) {
		GuiDraw.pillToggle(context, x, y, 42, 18, progress, progress > 0.5f, enabled);
	}

	private void drawSliderRow(class_332 context, String label, int x, int y, int width, float value, boolean enabled, float alpha) {
		drawRowLabel(context, label, x, y, alpha);
		int trackY = y + 24;
		// Disabled sliders halve the alpha again, so in an inactive card the track, fill and knob
		// end up at 0.45 × 0.5 = 0.225 opacity.
		int trackColor = GuiDraw.withAlpha(0x555C65, alpha * (enabled ? 1f : 0.5f));
		int fillColor = GuiDraw.withAlpha(0x6F9BFF, alpha * (enabled ? 1f : 0.5f));
		GuiDraw.softRect(context, x, trackY, width, 6, trackColor);
		// A minimum fill of 6 px keeps the knob from sliding left of the track start at value 0.
		int fillW = Math.max(6, Math.round(width * GuiDraw.clamp01(value)));
		// The blue fill is drawn only for enabled sliders; disabled ones show just the track and
		// knob.
		if (enabled) {
			context.method_25294(x, trackY, x + fillW, trackY + 6, fillColor);
		}
		// The 10 px knob is centred on the end of the fill.
		int knobX = x + fillW - 5;
		context.method_25294(knobX, trackY - 2, knobX + 10, trackY + 8, GuiDraw.withAlpha(0xF4F5F7, alpha * (enabled ? 1f : 0.5f)));
	}

	private void updateToggleAnimations(float deltaTicks) {
		// The easing fraction scales with frame time and is capped at 1, so a long frame jumps
		// straight to the target instead of overshooting.
		float step = Math.min(1f, deltaTicks * 1.8f);
		highlightToggle = snapLerp(highlightToggle, config.highlightEnabled ? 1f : 0f, step);
		popEffectsToggle = snapLerp(popEffectsToggle, config.popEffectsEnabled ? 1f : 0f, step);
		hideSelfToggle = snapLerp(hideSelfToggle, config.hideSelfPopParticles ? 1f : 0f, step);
		showTotemItemToggle = snapLerp(showTotemItemToggle, config.showTotemItem ? 1f : 0f, step);
	}

	private static float snapLerp(float current, float target, float step) {
		// Snapping within 0.02 ends the easing in a finite number of frames; from 0 toward 1 with
		// step 0.9 the values go 0.9, 0.99, then snap to 1.
		if (Math.abs(target - current) < 0.02f) {
			return target;
		}
		return current + (target - current) * step;
	}

	private int contentHeight() {
		return HIGHLIGHT_CARD_H + EFFECTS_CARD_H + VISIBILITY_CARD_H + CARD_GAP * 2;
	}

	private void save() {
		TotemTweaksClient.save();
	}

	@Override
	public void method_25419() {
		// Saves before switching back so closing by any route, including the Back button, keeps
		// the changes.
		save();
		if (field_22787 != null) {
			field_22787.method_1507(parent);
		}
	}

	@Override
	public boolean method_25421() {
		return false;
	}
}
