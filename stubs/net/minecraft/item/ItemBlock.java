// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The item form of a block: using it on a face places the block there.
 */
public class ItemBlock extends Item {
	private final Block block;

	public ItemBlock(Block block) {
		this.block = block;
	}

	/** Places the block in the clicked block when that is replaceable, else beyond the face. */
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		if (!world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)) pos = pos.func_177982_a(facing.x, facing.y, facing.z);
		if (!world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)) return EnumActionResult.FAIL;
		IBlockState state = block.func_176223_P();
		if (!world.func_180501_a(pos, state, 11)) return EnumActionResult.FAIL;
		block.func_180633_a(world, pos, state, player, player.func_184586_b(hand));
		return EnumActionResult.SUCCESS;
	}
}
