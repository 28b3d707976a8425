/*
 * Loads config JSON through TotemTweaksConfigManager and checks what comes out. A missing, empty
 * or truncated file gives defaults, and legacy thickness and mode keys migrate. Each invalid
 * colour falls back on its own, and a save followed by a reload in a fresh manager keeps the
 * values. The reload tests show that migration runs only on legacy input, not again on a file the
 * manager itself saved.
 */
package com.rallazo.totemtweaks.config;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rallazo.totemtweaks.gui.ColorTarget;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TotemTweaksConfigManagerTest {
    @TempDir
    Path dir;

    /**
     * Each load uses a new manager, so nothing carries over from an earlier one.
     */
    private TotemTweaksConfig load(String json) throws IOException {
        Path file = dir.resolve("totem-tweaks.json");
        Files.writeString(file, json);
        return new TotemTweaksConfigManager(file).get();
    }

    @Test
    void missingEmptyOrMalformedFileGivesDefaults() throws IOException {
        TotemTweaksConfig defaults = new TotemTweaksConfig();
        TotemTweaksConfig missing = new TotemTweaksConfigManager(dir.resolve("absent.json")).get();
        TotemTweaksConfig empty = load("");
        // The trailing comma makes the JSON malformed, so the 100 is lost too and particleCount
        // stays at its default.
        TotemTweaksConfig truncated = load("{\"particleCount\": 100,");
        for (TotemTweaksConfig config : new TotemTweaksConfig[] {missing, empty, truncated}) {
            assertEquals(defaults.highlightColor, config.highlightColor);
            assertEquals(defaults.particleCount, config.particleCount);
            assertTrue(config.popEffectsEnabled);
        }
    }

    @Test
    void legacyFieldsMigrate() throws IOException {
        // Thickness 2 becomes transparency 0.5, which sets the alpha of the default #FF3B30FF to
        // 0x80 (0.5 * 255 = 127.5, rounded to 128). The upper-case "HIDE_SELF" migrates like
        // "hide".
        TotemTweaksConfig thin = load("{\"highlightThickness\": 2, \"selfParticleMode\": \"HIDE_SELF\"}");
        assertEquals(0.5f, thin.highlightTransparency);
        assertEquals("#803B30FF", thin.highlightColor);
        assertTrue(thin.hideSelfPopParticles);

        // Thickness 0 maps to 0.25. The "custom" mode also sets hideSelfPopParticles, and the
        // popEffectsEnabled false written here still loads as true.
        TotemTweaksConfig custom = load("{\"highlightThickness\": 0, \"popEffectsEnabled\": false, \"selfParticleMode\": \"custom\"}");
        assertEquals(0.25f, custom.highlightTransparency);
        assertTrue(custom.hideSelfPopParticles);
        assertTrue(custom.popEffectsEnabled);

        // An explicit transparency wins over thickness and is folded into the color's alpha.
        TotemTweaksConfig both = load("{\"highlightThickness\": 4, \"highlightTransparency\": 0.5, \"highlightColor\": \"#ff102030\"}");
        // A transparency of 0.5 replaces the ff alpha with 0x80; the hex is upper-cased.
        assertEquals("#80102030", both.highlightColor);
    }

    @Test
    void legacyModeMigratesOnlyOnce() throws IOException {
        Path file = dir.resolve("totem-tweaks.json");
        Files.writeString(file, "{\"selfParticleMode\": \"hide\"}");
        TotemTweaksConfigManager manager = new TotemTweaksConfigManager(file);
        assertTrue(manager.get().hideSelfPopParticles);
        manager.get().hideSelfPopParticles = false;
        manager.save();
        // A fresh manager reading the saved file sees false, so the legacy mode is not applied a
        // second time.
        assertFalse(new TotemTweaksConfigManager(file).get().hideSelfPopParticles);
    }

    @Test
    void invalidColorsFallBackToTheirDefaults() throws IOException {
        // Each colour is checked on its own. "red" and the five-digit "#12345" get their defaults,
        // popColor2 keeps its default and the valid popColor3 is kept.
        TotemTweaksConfig config = load("{\"highlightColor\": \"red\", \"popColor1\": \"#12345\", \"popColor3\": \"#FF00FF00\"}");
        assertEquals("#FF3B30FF", config.highlightColor);
        assertArrayEquals(new String[] {"#FF55FFFF", "#FFFF55FF", "#FF00FF00"}, config.resolvedPopColors());
    }

    @Test
    void highlightAlphaPickedIsTheAlphaLoaded() throws IOException {
        Path file = dir.resolve("totem-tweaks.json");
        Files.writeString(file, "{\"highlightThickness\": 2}");
        TotemTweaksConfigManager manager = new TotemTweaksConfigManager(file);
        manager.save();
        // The migrated alpha 0x80 survives a save and reload without being migrated again.
        assertEquals("#803B30FF", new TotemTweaksConfigManager(file).get().highlightColor);

        // An alpha picked through ColorTarget (0x40) must load back as it was, not be replaced by
        // a transparency value.
        ColorTarget.HIGHLIGHT.set(manager.get(), "#40FF0000");
        manager.save();
        assertEquals("#40FF0000", new TotemTweaksConfigManager(file).get().highlightColor);
    }

    @Test
    void savedConfigLoadsBackTheSame() throws IOException {
        // The config folder does not exist yet, so this save also checks that missing parent
        // directories are handled.
        Path file = dir.resolve("config").resolve("totem-tweaks.json");
        TotemTweaksConfigManager manager = new TotemTweaksConfigManager(file);
        TotemTweaksConfig config = manager.get();
        config.highlightEnabled = false;
        config.popColor2 = "#80ABCDEF";
        config.particleCount = 150;
        config.totemOffsetY = -0.5f;
        manager.save();

        TotemTweaksConfig loaded = new TotemTweaksConfigManager(file).get();
        assertEquals(config.highlightEnabled, loaded.highlightEnabled);
        assertEquals(config.highlightColor, loaded.highlightColor);
        assertEquals(config.popColor2, loaded.popColor2);
        assertEquals(config.particleCount, loaded.particleCount);
        assertEquals(config.totemOffsetY, loaded.totemOffsetY);
    }
}
