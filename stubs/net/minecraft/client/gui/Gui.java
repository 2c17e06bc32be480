// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.gui;

import net.minecraft.unnamed.Unnamed_TextDrawer;

public class Gui {
	public Gui() {}

	/** Draws a line of text centred on x. */
	public void func_73732_a(Unnamed_TextDrawer font, String text, int x, int y, int colour) {
		font.draw(text);
	}
}
