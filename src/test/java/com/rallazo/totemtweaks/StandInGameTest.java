package com.rallazo.totemtweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallazo.totemtweaks.config.TotemTweaksConfig;
import com.rallazo.totemtweaks.feature.TotemPopEffects;
import com.rallazo.totemtweaks.gui.ColorPickerScreen;
import com.rallazo.totemtweaks.gui.TotemTweaksScreen;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3940;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_733;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

/**
 * The mod's features, each run from the stand-in game's start with the mod loaded and its mixins
 * applied, and driven by the commands a user types. Positions are GUI units of the 854 x 480
 * window.
 */
class StandInGameTest {
    /**
     * JUnit supplies a fresh directory for each test, so a config saved by one test is not seen by
     * another.
     */
    @TempDir
    Path gameDir;
    private Game game;

    /**
     * With null no file is written, so the game loads defaults, or on a second start in the same
     * test whatever the previous game saved.
     */
    private Game start(String configJson) throws IOException {
        if (configJson != null) {
            Files.createDirectories(gameDir.resolve("config"));
            Files.writeString(gameDir.resolve("config/totem-tweaks.json"), configJson);
        }
        game = Game.start(gameDir);
        return game;
    }

    private void run(String... lines) {
        // Command output is thrown away; the tests look only at the state the commands leave
        // behind.
        PrintStream quiet = new PrintStream(OutputStream.nullOutputStream());
        for (String line : lines) {
            game.run(line, quiet);
        }
    }

    private JsonObject savedConfig() throws IOException {
        return new Gson().fromJson(Files.readString(gameDir.resolve("config/totem-tweaks.json")), JsonObject.class);
    }

    /**
     * Only class_3940 particles are kept, so other kinds in the list, such as the class_733
     * checked later, are left out of the count.
     */
    private List<class_3940> particles() {
        return game.client.field_1713.particles.stream().filter(class_3940.class::isInstance).map(class_3940.class::cast).toList();
    }

    @Test
    void startLoadsAndMigratesTheConfigFromTheGameDirectory() throws IOException {
        // The legacy keys migrate on boot: thickness 2 reads as transparency 0.5 and the "hide"
        // mode as hideSelfPopParticles.
        start("{\"highlightThickness\": 2, \"selfParticleMode\": \"hide\"}");
        TotemTweaksConfig config = TotemTweaksClient.config();
        assertEquals(0.5f, config.highlightTransparency);
        assertTrue(config.hideSelfPopParticles);
    }

    @Test
    void settingsScreenTogglesSlidersAndBack() throws IOException {
        start(null);
        // Opening the inventory first gives the settings screen a parent, which the back click
        // must restore as the same instance.
        run("inventory");
        class_437 parent = game.client.currentScreen;
        run("settings");
        assertInstanceOf(TotemTweaksScreen.class, game.client.currentScreen);
        assertEquals("Totem Tweaks", game.client.currentScreen.getTitle().getString());

        // The toggle at (670, 115) turns the highlight off. The drag ends at x 900, past the
        // 854-wide window, which pushes the slider to its end, saved as 200.
        run("click 670 115", "click 400 330", "drag 900 330", "release 900 330");
        assertFalse(savedConfig().get("highlightEnabled").getAsBoolean());
        assertEquals(200, savedConfig().get("particleCount").getAsInt());

        run("click 30 20");
        assertSame(parent, game.client.currentScreen);
    }

    @Test
    void settingsScreenScrollsWithinRangeAndDisablesEffectControls() throws IOException {
        start(null);
        // After scrolling down 100 the toggle at y 245 is showTotemItem. Scrolling up by the same
        // amount puts the highlight toggle back at y 115.
        run("settings", "scroll 400 300 -100", "click 670 245");
        assertFalse(savedConfig().get("showTotemItem").getAsBoolean());
        run("scroll 400 300 100", "click 670 115");
        assertFalse(savedConfig().get("highlightEnabled").getAsBoolean());

        // Once pop effects are off, the swatch at (628, 293) opens no picker and the slider at
        // (400, 330) leaves particleCount at 48.
        run("click 670 255", "click 628 293", "click 400 330");
        assertFalse(savedConfig().get("popEffectsEnabled").getAsBoolean());
        assertInstanceOf(TotemTweaksScreen.class, game.client.currentScreen);
        assertEquals(48, savedConfig().get("particleCount").getAsInt());

        // Settings opened straight from the game has no parent, so escape leaves no screen.
        run("escape");
        assertNull(game.client.currentScreen);
    }

    @Test
    void colorPickerSetsTheSwatchColorAndReopensWithIt() throws IOException {
        start(null);
        run("settings", "click 628 293");
        assertInstanceOf(ColorPickerScreen.class, game.client.currentScreen);
        // Click and drag at x 515 pick a colour in the picker; the click at (600, 337) confirms
        // it, saves #FF55FF55 as popColor1 and returns to settings.
        run("click 515 180", "drag 515 230", "release 515 230", "click 600 337");
        assertEquals("#FF55FF55", savedConfig().get("popColor1").getAsString());
        assertInstanceOf(TotemTweaksScreen.class, game.client.currentScreen);

        // The restart writes no config, so the colour saved above is loaded. Opening the picker
        // and escaping must leave it unchanged.
        start(null);
        run("settings", "click 628 293", "escape");
        assertEquals("#FF55FF55", savedConfig().get("popColor1").getAsString());
        assertInstanceOf(TotemTweaksScreen.class, game.client.currentScreen);
    }

    @Test
    void inventoryHighlightsTotemsInPlayerSlotsOnly() throws IOException {
        start("{\"highlightColor\": \"#00FF0000\"}");
        run("put 9 totem", "put 45 totem", "put 2 totem", "put 10 apple", "inventory");
        BufferedImage frame = game.render();
        // The panel's top left is at (339, 157); the square lies under the item, so its edge shows.
        int highlight = 0xFF000000 | blend(0xFF0000, 0x8B8B8B, 48);
        // The probes hit slot 9 (panel 8, 84) and slot 45 (77, 62), both highlighted. They also
        // hit slot 2 (116, 18) in the crafting grid and slot 10 (26, 84) with an apple, both left
        // plain grey.
        assertColor(highlight, frame.getRGB(339 + 8, 157 + 84));
        assertColor(highlight, frame.getRGB(339 + 77, 157 + 62));
        assertColor(0xFF8B8B8B, frame.getRGB(339 + 98 + 18, 157 + 18));
        assertColor(0xFF8B8B8B, frame.getRGB(339 + 26, 157 + 84));

        // A plain handler whose slot with id 9 sits where the player's slot 9 does and holds a
        // totem. Under a non-player screen it must stay unhighlighted.
        class_1703 chest = new class_1703();
        for (int i = 0; i < 10; i++) {
            chest.addSlot(8, 84);
        }
        chest.slots.get(9).setStack(new class_1799(class_1802.field_8288));
        game.client.method_1507(new class_465<>(chest, class_2561.method_43470("Chest")));
        assertColor(0xFF8B8B8B, game.render().getRGB(339 + 8, 157 + 84));

        run("inventory");
        // The flag is cleared in memory after the inventory opens, so the next frame alone must
        // drop the highlight.
        TotemTweaksClient.config().highlightEnabled = false;
        assertColor(0xFF8B8B8B, game.render().getRGB(339 + 8, 157 + 84));
    }

    @Test
    void popEffectsRecolorAndResizeAnotherPlayersPop() throws IOException {
        start("{\"particleCount\": 500, \"particleLifetime\": 5, \"particleGravity\": 3.0, \"particleSpeed\": 0.06, \"particleScale\": 1.5,"
                + " \"popColor1\": \"#FFFF0000\", \"popColor2\": \"#FFFF0000\", \"popColor3\": \"#FFFF0000\"}");
        // The values are out of range. The asserts show 500 particles capped to 200 and field_3847
        // at 20 rather than the configured 5. Gravity 3.0 is kept.
        run("pop other", "tick");
        List<class_3940> particles = particles();
        assertEquals(200, particles.size());
        for (class_3940 particle : particles) {
            assertEquals(1.0f, particle.field_62633);
            assertTrue(particle.field_62634 <= 0.2f && particle.field_62635 <= 0.2f);
            assertEquals(20, particle.field_3847);
            assertEquals(3.0f, particle.field_3844);
            // The game's totem particles move up to 0.8 a tick and are under 0.15 in scale.
            assertTrue(Math.abs(particle.field_3852) <= 0.08 && Math.abs(particle.field_3869) <= 0.08);
            assertTrue(particle.field_17867 >= 0.15f);
        }
        // The whole particle list also holds 200, so nothing beyond the recoloured particles was
        // spawned.
        assertEquals(200, game.client.field_1713.particles.size());
        // The recolour flag is still set after the tick of the pop and is cleared by the next
        // tick.
        assertTrue(TotemPopEffects.shouldRecolorTotemParticle());
        run("tick");
        assertFalse(TotemPopEffects.shouldRecolorTotemParticle());
    }

    @Test
    void hiddenSelfPopSpawnsNothingAndDisabledEffectsKeepTheGamesEmitter() throws IOException {
        start("{\"hideSelfPopParticles\": true}");
        run("pop self", "tick");
        // Zero here counts every particle kind, not just class_3940.
        assertEquals(0, game.client.field_1713.particles.size());

        // hideSelfPopParticles is still true from the config, and pop effects are now off only in
        // memory.
        TotemTweaksClient.config().popEffectsEnabled = false;
        run("pop self", "pop other", "tick");
        assertEquals(16, particles().size());
        assertTrue(particles().stream().allMatch(particle -> particle.field_62635 <= 0.2f && particle.field_3844 == 1.25f));
        assertTrue(game.client.field_1713.particles.stream().anyMatch(class_733.class::isInstance));
    }

    @Test
    void floatingTotemItemFollowsTheSettings() throws IOException {
        start("{\"showTotemItem\": false}");
        run("pop self", "item");
        // The overlay must stay hidden after a self pop when showTotemItem is false.
        assertFalse(game.client.overlay.shown());

        start("{\"popAnimationDuration\": 100, \"popAnimationScale\": 1.5, \"totemOffsetX\": 0.5, \"totemOffsetY\": -0.25}");
        run("pop self", "tick 8", "item");
        // 72 ticks left after 8 ticks means an 80-tick animation despite the 100 asked for, and
        // progress 8 / 80 = 0.1 agrees.
        assertEquals(72, game.client.overlay.ticksLeft());
        assertEquals(0.5f, game.client.overlay.offsetX());
        assertEquals(-0.25f, game.client.overlay.offsetY());
        assertEquals(0.1f, game.client.overlay.progress, 1e-6);
        assertEquals(1.2f, game.client.overlay.scale, 1e-6);
    }

    /**
     * Composites an opaque colour over another, one byte each for blue, green and red (shifts 0,
     * 8, 16), and rounds to the nearest step. Alpha is left zero for the caller to OR in.
     */
    private static int blend(int rgb, int under, int alpha) {
        int result = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            int top = rgb >> shift & 0xFF;
            int bottom = under >> shift & 0xFF;
            result |= Math.round((top * alpha + bottom * (255 - alpha)) / 255f) << shift;
        }
        return result;
    }

    /**
     * Compares all four bytes, alpha included, allowing a difference of one per channel for
     * rounding; a failure message shows the actual value in hex.
     */
    private static void assertColor(int expected, int actual) {
        for (int shift = 0; shift <= 24; shift += 8) {
            assertEquals(expected >> shift & 0xFF, actual >> shift & 0xFF, 1, () -> Integer.toHexString(actual));
        }
    }
}
