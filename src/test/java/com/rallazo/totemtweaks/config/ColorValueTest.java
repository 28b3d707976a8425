/*
 * Checks that ColorValue turns "#AARRGGBB" into an ARGB int and back, that sanitize upper-cases
 * valid input, and that a ninth digit, a missing '#', a non-hex digit or null gives the fallback.
 */
package com.rallazo.totemtweaks.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ColorValueTest {
    @Test
    void colorIsWrittenAndReadBack() {
        assertEquals(0xFF55FFFF, ColorValue.toArgb("#FF55FFFF"));
        assertEquals("#0A0B0C0D", ColorValue.fromArgb(0x0A0B0C0D));
        assertEquals("#80ABCDEF", ColorValue.sanitize("#80abcdef", "#FFFFFFFF"));
    }

    @Test
    void invalidStringFallsBack() {
        assertEquals("#FF000000", ColorValue.sanitize("#80ABCDEF0", "#FF000000"));
        assertEquals("#FF000000", ColorValue.sanitize("80ABCDEF", "#FF000000"));
        assertEquals("#FF000000", ColorValue.sanitize("#80ABCDEG", "#FF000000"));
        assertEquals("#FF000000", ColorValue.sanitize(null, "#FF000000"));
        // A non-colour read as an int is opaque white.
        assertEquals(0xFFFFFFFF, ColorValue.toArgb("red"));
    }
}
