// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.material.Material;

/**
 * The host's own blocks: the empty block, the one ItemPrybar compares against, and the floor.
 */
public class Blocks {
	public static final Block field_150350_a = named(new BlockAir(), "minecraft:air");
	public static final Block field_150321_G = named(new Block(Material.rock), "minecraft:mesh");
	/** A plain solid block; the stand-in's floor is made of it. */
	public static final Block floor = named(new Block(Material.rock), "minecraft:stone");

	private static Block named(Block block, String name) {
		block.setRegistryName(name);
		return block;
	}
}
