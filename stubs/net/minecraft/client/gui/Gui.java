// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.gui;

import net.minecraft.unnamed.Unnamed_TextDrawer;

public class Gui {
	public Gui() {}
	public void func_73732_a(Unnamed_TextDrawer p0, String p1, int p2, int p3, int p4) {}
}
