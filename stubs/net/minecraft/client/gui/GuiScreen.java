// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.gui;

import java.io.IOException;
import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
	public GuiScreen() {}
	public Minecraft field_146297_k;
	public int field_146294_l;
	public int field_146295_m;
	public void func_146276_q_() {}
	public void func_73863_a(int p0, int p1, float p2) {}
	protected void func_73869_a(char p0, int p1) throws IOException {}
}
