// Stand-in for the Mod Menu API (not the real Mod Menu): builds a mod's settings screen over the
// screen that opened it.
package com.terraformersmc.modmenu.api;

import net.minecraft.class_437;

@FunctionalInterface
public interface ConfigScreenFactory<S extends class_437> {
    S create(class_437 parent);
}
