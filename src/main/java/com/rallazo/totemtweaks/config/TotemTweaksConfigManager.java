package com.rallazo.totemtweaks.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

/**
 * Owns the loaded config for one file path; load happens once in the constructor, and later saves
 * write the same object back.
 */
public final class TotemTweaksConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final Path path;
    private TotemTweaksConfig config;

    public TotemTweaksConfigManager(Path path) {
        this.path = path;
        this.config = load(path);
    }

    public TotemTweaksConfig get() {
        return config;
    }

    /**
     * Write failures are ignored, leaving the file unchanged while the in-memory config keeps the
     * edits.
     */
    public void save() {
        try {
            // Every load folds transparency into the highlight color's alpha, so it is saved as
            // that alpha, the one picked last.
            config.highlightTransparency = (ColorValue.toArgb(config.highlightColor) >>> 24) / 255.0f;
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * A missing file, empty JSON, unreadable or malformed file or null result all yield defaults
     * rather than an error.
     */
    private static TotemTweaksConfig load(Path path) {
        if (!Files.isRegularFile(path)) {
            return new TotemTweaksConfig();
        }
        try (Reader reader = Files.newBufferedReader(path)) {
            // Parsed to a raw tree first so migration can check which keys were actually present,
            // which the typed object cannot tell.
            JsonObject json = GSON.fromJson(reader, JsonObject.class);
            if (json == null) {
                return new TotemTweaksConfig();
            }
            TotemTweaksConfig loaded = GSON.fromJson(json, TotemTweaksConfig.class);
            if (loaded == null) {
                return new TotemTweaksConfig();
            }
            migrateLegacyFields(json, loaded);
            return loaded;
        } catch (IOException | JsonParseException ignored) {
            return new TotemTweaksConfig();
        }
    }

    /**
     * Order matters: thickness becomes transparency, transparency is folded into the color's
     * alpha, and only then is the color sanitized.
     */
    private static void migrateLegacyFields(JsonObject json, TotemTweaksConfig config) {
        if (json.has("highlightThickness") && !json.has("highlightTransparency")) {
            int thickness = json.get("highlightThickness").getAsInt();
            // Example: thickness 2 gives 0.5; 0 gives 0.25, and 4 or more gives 1.0.
            config.highlightTransparency = Math.clamp(thickness / 4.0f, 0.25f, 1.0f);
        }
        // Runs whenever either key exists, so a transparency derived from thickness above is
        // folded on the first load too.
        if (json.has("highlightTransparency") || json.has("highlightThickness")) {
            int argb = ColorValue.toArgb(config.highlightColor);
            // Example: transparency 0.5 rounds to alpha 128.
            int alpha = Math.round(Math.clamp(config.highlightTransparency, 0.0f, 1.0f) * 255);
            int merged = (alpha << 24) | (argb & 0x00FFFFFF);
            config.highlightColor = ColorValue.fromArgb(merged);
        }
		config.highlightColor = ColorValue.sanitize(config.highlightColor, "#FF3B30FF");
        if (json.has("selfParticleMode")) {
            String mode = json.get("selfParticleMode").getAsString().toLowerCase(Locale.ROOT);
            switch (mode) {
                // Unknown modes leave the loaded flags as they were.
                case "hide", "hide_self" -> config.hideSelfPopParticles = true;
                case "custom" -> {
                    config.hideSelfPopParticles = true;
                    config.popEffectsEnabled = true;
                }
                default -> {
                }
            }
            // Dropped once read, so the next save leaves it out and later loads keep the flags.
            config.selfParticleMode = null;
        }
    }
}
