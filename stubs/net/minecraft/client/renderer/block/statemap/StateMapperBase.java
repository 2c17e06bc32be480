// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.renderer.block.statemap;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;

public abstract class StateMapperBase {
	public StateMapperBase() {}
	protected abstract ModelResourceLocation func_178132_a(IBlockState state);

	/** The model location of a state, for the host's block drawing. */
	public ModelResourceLocation locationOf(IBlockState state) {
		return func_178132_a(state);
	}
}
