/*
 * Binds each editable color to a display label and getter and setter lambdas on TotemTweaksConfig,
 * so ColorPickerScreen can edit any of the four through one code path. Adding a color takes only a
 * new constant here and a matching config field.
 */
package com.rallazo.totemtweaks.gui;

import com.rallazo.totemtweaks.config.ColorValue;
import com.rallazo.totemtweaks.config.TotemTweaksConfig;

import java.util.function.BiConsumer;
import java.util.function.Function;

public enum ColorTarget {
    HIGHLIGHT("Highlight color", config -> config.highlightColor, (config, value) -> config.highlightColor = value),
    POP1("Pop color 1", config -> config.popColor1, (config, value) -> config.popColor1 = value),
    POP2("Pop color 2", config -> config.popColor2, (config, value) -> config.popColor2 = value),
    POP3("Pop color 3", config -> config.popColor3, (config, value) -> config.popColor3 = value);

    private final String label;
    private final Function<TotemTweaksConfig, String> getter;
    private final BiConsumer<TotemTweaksConfig, String> setter;

    ColorTarget(
        String label,
        Function<TotemTweaksConfig, String> getter,
        BiConsumer<TotemTweaksConfig, String> setter
    ) {
        this.label = label;
        this.getter = getter;
        this.setter = setter;
    }

    public String label() {
        return label;
    }

    public String get(TotemTweaksConfig config) {
        return getter.apply(config);
    }

    public void set(TotemTweaksConfig config, String value) {
        // The field's current value is passed as the sanitize fallback, so any replacement goes
        // through ColorValue.sanitize before it is stored.
        setter.accept(config, ColorValue.sanitize(value, getter.apply(config)));
    }
}
