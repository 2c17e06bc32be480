// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.unnamed.Unnamed_CancelableEventBase;

/**
 * A screen is about to open (null: the open one is closing); cancelling keeps the current one.
 */
public class GuiOpenEvent extends Unnamed_CancelableEventBase {
	private final GuiScreen gui;

	public GuiOpenEvent(GuiScreen gui) {
		this.gui = gui;
	}

	public GuiScreen getGui() { return gui; }
}
