// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * World renderer: blocks are drawn afresh each frame, so a block update needs nothing here.
 */
public class Unnamed_WorldRenderNotifier {
	public void func_184376_a(World world, BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {}
}
