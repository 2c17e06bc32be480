// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/**
 * The window size in GUI units, at a fixed GUI scale of 2.
 */
public class ScaledResolution {
	private static final int SCALE = 2;
	private final int width;
	private final int height;

	public ScaledResolution(Minecraft mc) {
		width = mc.field_71443_c / SCALE;
		height = mc.field_71440_d / SCALE;
	}

	public int func_78326_a() { return width; }
	public int func_78328_b() { return height; }
}
