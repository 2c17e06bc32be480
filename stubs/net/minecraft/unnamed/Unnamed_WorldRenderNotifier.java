// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Unnamed_WorldRenderNotifier {
	public void func_184376_a(World p0, BlockPos p1, IBlockState p2, IBlockState p3, int p4) {}
}
