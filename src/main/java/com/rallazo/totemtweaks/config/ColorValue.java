package com.rallazo.totemtweaks.config;

import java.util.Locale;

/**
 * Colors as the config file stores them: "#AARRGGBB", the hex of the ARGB int.
 */
public final class ColorValue {
    private ColorValue() {
    }

    /**
     * A value that is not a color reads as opaque white.
     */
    public static int toArgb(String value) {
        // parseUnsignedInt is needed because any alpha of 0x80 or more puts the value above
        // Integer.MAX_VALUE, where parseInt would throw.
        return isColor(value) ? Integer.parseUnsignedInt(value.substring(1), 16) : 0xFFFFFFFF;
    }

    public static String fromArgb(int argb) {
        return String.format(Locale.ROOT, "#%08X", argb);
    }

    /**
     * A color comes back in the form fromArgb writes; anything else, null included, gives the
     * fallback.
     */
    public static String sanitize(String value, String fallback) {
        // The round trip upper-cases the digits, so "#80abcdef" comes back as "#80ABCDEF".
        return isColor(value) ? fromArgb(toArgb(value)) : fallback;
    }

    private static boolean isColor(String value) {
        return value != null && value.matches("#[0-9A-Fa-f]{8}");
    }
}
