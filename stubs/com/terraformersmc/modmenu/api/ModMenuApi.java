// Stand-in for the Mod Menu API (not the real Mod Menu): the modmenu entrypoint's type.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
