/*
 * Hands Mod Menu a factory that builds TotemTweaksScreen from the parent screen through its
 * constructor.
 */
package com.rallazo.totemtweaks;

import com.rallazo.totemtweaks.gui.TotemTweaksScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class TotemTweaksModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return TotemTweaksScreen::new;
    }
}
