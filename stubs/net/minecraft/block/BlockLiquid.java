// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.block;

import net.minecraft.block.material.Material;

/**
 * A liquid block type; the stand-in world has none.
 */
public abstract class BlockLiquid extends Block {
	public BlockLiquid(Material material) {
		super(material);
	}
}
