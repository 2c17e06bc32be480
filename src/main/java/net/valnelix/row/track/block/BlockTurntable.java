package net.valnelix.row.track.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.valnelix.row.track.tileentity.TileTurntable;

/**
 * Origin block of the turntable. Its TileTurntable turns the plate; right-click turns it a quarter
 * clockwise, sneaking turns it the other way. Breaking it removes the piece as BlockTrackSWNE does.
 */
public class BlockTurntable extends BlockTrackSWNE
{
	public BlockTurntable(String name) 
	{
		super(name);
	}
	
	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ)
	{
		// Off-hand clicks are ignored so each use turns only once.
		if (hand == EnumHand.OFF_HAND) return false;
		
		if (!world.field_72995_K)
		{
			TileEntity tile = world.func_175625_s(pos);
			if (tile instanceof TileTurntable)
			{
				((TileTurntable) tile).step(!player.func_70093_af());
				// Sends the new target and cooldown to the clients.
				world.func_184138_a(pos, state, world.func_180495_p(pos), 3);
			}
		}
		return true;
	}
	
	@Override
	public TileEntity createTileEntity(World world, IBlockState state) 
	{		
		return new TileTurntable();
	}
}
