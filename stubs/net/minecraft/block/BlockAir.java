// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * The empty block: replaceable, no box, no solid side.
 */
public class BlockAir extends Block {
	public BlockAir() {
		super(Material.air);
	}

	@Override
	public boolean func_176200_f(IBlockAccess world, BlockPos pos) { return true; }
	@Override
	public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) { return false; }
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state) { return EnumBlockRenderType.INVISIBLE; }
	@Override
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return null; }
}
