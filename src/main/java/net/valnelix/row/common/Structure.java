/*
 * Describes a multiblock layout as a list of triples: an offset from the anchor, the block to put
 * there, and whether that spot needs a solid block below it. The swap flag lets an implementation
 * return a second layout from getStructure. checkStructure and placeStructure both rotate each
 * offset around the anchor with RotationHelper.rotateByDir for the given facing, so a layout is
 * written once and works in all four directions. placeStructure does no checks of its own, so
 * callers test with checkStructure first using the same anchor, dir and swap.
 */
package net.valnelix.row.common;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.valnelix.row.common.enumerate.EnumDirectionSWNE;
import net.valnelix.row.common.math.RotationHelper;

import org.apache.commons.lang3.tuple.Triple;

public interface Structure {
	
	ArrayList<Triple<BlockPos, Block, Boolean>> getStructure(boolean swap);
	
	default boolean checkStructure(World world, BlockPos anchor, EnumDirectionSWNE dir, boolean swap) {
		for (Triple<BlockPos, Block, Boolean> triple : getStructure(swap)) {
			BlockPos pos = RotationHelper.rotateByDir(triple.getLeft(), anchor, dir);
			// Fails if the spot is neither air nor replaceable, or if the triple's flag is true
			// and the block below is not solid on its top face. && binds tighter than ||, so the
			// support test applies only to triples flagged true.
			if (!world.func_175623_d(pos) && !world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos) || !world.func_180495_p(pos.func_177977_b()).func_177230_c().isSideSolid(world.func_180495_p(pos.func_177977_b()), world, pos.func_177977_b(), EnumFacing.UP) && triple.getRight()) return false;
		}
		return true;
	}
	
	default void placeStructure(World world, BlockPos anchor, EnumDirectionSWNE dir, boolean swap) {
		for (Triple<BlockPos, Block, Boolean> triple : getStructure(swap)) {
			BlockPos pos = RotationHelper.rotateByDir(triple.getLeft(), anchor, dir);
			final IBlockState state = triple.getMiddle().func_176223_P();
			// Flag 3 both notifies neighbours and sends the change to clients.
			world.func_180501_a(pos, state, 3);
			// Called with null for the last two arguments, so the block's hook must handle having
			// no placer and no stack.
			triple.getMiddle().func_180633_a(world, pos, state, null, null);
		}
	}
}
