// Stand-in for the game's text renderer (not the real game): a small java.awt font.
package net.minecraft;

import java.awt.Font;

public class class_327 {
    public final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 10);
}
