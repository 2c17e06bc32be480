// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

import net.minecraft.client.settings.KeyBinding;

public class Unnamed_Options {
	public int field_74320_O;
	public KeyBinding field_151444_V;
	public KeyBinding field_74311_E;
	public boolean field_74330_P;
}
