// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * The states of a block. With no listed properties (the mod lists none) a block has one state.
 */
public class BlockStateContainer {
	protected final Block block;
	private IBlockState baseState;

	public BlockStateContainer(Block block) {
		this.block = block;
	}

	/** The block's one plain state. */
	public IBlockState getBaseState() {
		if (baseState == null) baseState = createState();
		return baseState;
	}

	protected IBlockState createState() {
		return new StateImplementation(block);
	}

	/** A state of a block with no listed properties. */
	public static class StateImplementation implements IBlockState {
		private final Block block;

		public StateImplementation(Block block) {
			this.block = block;
		}

		@Override
		public Block func_177230_c() { return block; }

		@Override
		public Material func_185904_a() { return block.getMaterial(); }

		@Override
		public String toString() {
			return String.valueOf(block.getRegistryName());
		}
	}
}
