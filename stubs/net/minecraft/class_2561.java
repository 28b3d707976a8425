// Stand-in for the game's text (not the real game): a literal string, or a key looked up in the
// en_us language files of the loaded mods.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.loader.api.FabricLoader;

public final class class_2561 {
    private final String key;
    /** The literal, or the key's translation once looked up. */
    private String text;

    private class_2561(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, null);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key);
    }

    public String getString() {
        if (text == null) {
            text = translate(key);
        }
        return text;
    }

    private static String translate(String key) {
        for (String modId : FabricLoader.getInstance().getModIds()) {
            try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
                if (in != null) {
                    Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
                    JsonObject lang = new Gson().fromJson(reader, JsonObject.class);
                    if (lang.has(key)) {
                        return lang.get(key).getAsString();
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return key;
    }
}
