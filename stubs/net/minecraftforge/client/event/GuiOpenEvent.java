// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.unnamed.Unnamed_CancelableEventBase;

public class GuiOpenEvent extends Unnamed_CancelableEventBase {
	public GuiScreen getGui() { return null; }
}
