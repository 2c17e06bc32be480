// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
	public ScaledResolution(Minecraft p0) {}
	public int func_78326_a() { return 0; }
	public int func_78328_b() { return 0; }
	public ScaledResolution() {}
}
