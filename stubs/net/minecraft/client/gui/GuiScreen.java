// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.gui;

import java.io.IOException;
import net.minecraft.client.Minecraft;

/**
 * A full screen. Minecraft.func_147108_a sets the client and the size when it opens one.
 */
public class GuiScreen extends Gui {
	/** Key code of Esc, which closes the screen. */
	public static final int KEY_ESCAPE = 1;

	public GuiScreen() {}
	public Minecraft field_146297_k;
	public int field_146294_l;
	public int field_146295_m;

	/** Draws the dimmed background; drawing is plain, so nothing is left to count. */
	public void func_146276_q_() {}

	/** Draws the screen; a screen without buttons has nothing more to draw. */
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {}

	/** Key typed: Esc closes the screen. */
	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		if (keyCode == KEY_ESCAPE) field_146297_k.func_147108_a(null);
	}

	/** The host hands a typed key to the open screen through this. */
	public void typeKey(char typedChar, int keyCode) throws IOException {
		func_73869_a(typedChar, keyCode);
	}
}
