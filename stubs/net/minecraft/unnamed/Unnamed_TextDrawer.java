// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;


public class Unnamed_TextDrawer {
	public int field_78288_b;
}
