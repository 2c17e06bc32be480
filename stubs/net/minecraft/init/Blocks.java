// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
	public static Block field_150350_a;
	public static Block field_150321_G;
}
