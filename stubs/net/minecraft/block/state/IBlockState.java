// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * A block state: the block and its property values.
 */
public interface IBlockState {
	Block func_177230_c();
	Material func_185904_a();
}
