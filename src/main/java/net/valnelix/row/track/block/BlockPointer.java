/*
 * Places a pointer block beside a circular or wye switch track and lets a player throw that switch
 * by clicking the pointer. The placement handler must run first: it finds the switch piece in
 * front, checks its shape and side, and stores facing, side, mirroring and a signed offset in the
 * TilePointer. The click handler does nothing until tile.attached is set. It then uses the stored
 * offset to reach the TileTrackSWNE and flip its activated flag. Both handlers act only on the
 * server and send block updates so clients see the result.
 */
package net.valnelix.row.track.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.property.IExtendedBlockState;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.RoW;
import net.valnelix.row.common.enumerate.EnumDirectionSWNE;
import net.valnelix.row.common.math.RotationHelper;
import net.valnelix.row.track.RoWTracks;
import net.valnelix.row.track.enumeration.EnumRailway;
import net.valnelix.row.track.enumeration.EnumTrackShape;
import net.valnelix.row.track.tileentity.TilePointer;
import net.valnelix.row.track.tileentity.TileTrackSWNE;
import net.valnelix.row.track.util.UtilTrackGeometry;

public class BlockPointer extends Block {
	
	public BlockPointer() {
		super(Material.field_151573_f);
		this.setRegistryName("blockPointer");
		this.func_149663_c("row.blockPointer");
		this.func_149647_a(RoW.TAB_ROW);
	}
	
	// When the block is right clicked, it will move the switch blade
	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ) {
		// Only the server changes anything, but true is returned on both sides, so the click
		// always counts as handled.
		if (!world.field_72995_K) {
			TilePointer tile = (TilePointer) world.func_175625_s(pos);
			if (tile != null && tile.attached) {
				// The float offset is truncated toward zero by the int cast, so 2.7 moves two
				// cells and -2.7 moves two cells the other way. Its sign, chosen at placement,
				// picks which side of the pointer the switch is looked for.
				int d[] = RotationHelper.rotateByDir((int) tile.offset, 2, tile.direction);
				BlockPos p = pos.func_177982_a(d[0], 0, d[1]);
				// The target cell must hold the switch track block itself; any other block there
				// makes the click do nothing.
				if (world.func_180495_p(p).func_177230_c() instanceof BlockTrackSWNE) {
					// Update the track
					TileTrackSWNE track = (TileTrackSWNE) world.func_175625_s(p);
					if (track != null) {
						// The flag is only flipped while progress equals 0 or 20, so clicks at any
						// other progress value are ignored.
						if (track.progress == 0 || track.progress == 20) {
							track.activated = !track.activated;
							// Flag 3 updates neighbours and sends the change to clients.
							world.func_184138_a(p, state, world.func_180495_p(p), 3);
						}
					}
				}
			}
		}
		return true;
	}
	
	// Attaches the Pointer to the switch track in front of it
	@Override
	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
		// Placement is resolved on the server only; the block update at the end is what tells
		// clients.
		if (world.field_72995_K) return;
		
		TilePointer tile = (TilePointer) world.func_175625_s(pos);
		if (tile != null) {
			// Grabs the direction
			tile.direction = EnumDirectionSWNE.fromAngle(placer.field_70177_z);
			// fromAngle can yield null for the placer's yaw; south is used then, so every later
			// rotation has a direction.
			if (tile.direction == null)
				tile.direction = EnumDirectionSWNE.SOUTH;
			
			// The position directly in front of the placed pointer
			int d[] = RotationHelper.rotateByDir(0, 2, tile.direction);
			// The first argument is the sideways shift that the later probes set to height and
			// -height; here it is zero, giving the cell straight ahead.
			BlockPos p = new BlockPos(pos.func_177958_n() + d[0], pos.func_177956_o(), pos.func_177952_p() + d[1]);
			
			// Either a gag or a main track block may sit in front; both are mapped to the origin
			// of their piece.
			if (world.func_180495_p(p).func_177230_c() instanceof BlockTrackGag || world.func_180495_p(p).func_177230_c() instanceof BlockTrackBase) {
				// The position of the piece of track the pointer's base is attached to
				BlockPos master = RoWTracks.getTrackManager(world).getPieceOrigin(p);
				IBlockState blockState = world.func_180495_p(master);
				// The returned state carries the properties read from whatever track tile sits at
				// master.
				IBlockState tryState = RoWTracks.blockTrackSWNE.getExtendedState(blockState, world, master);
				// Returning here or at the shape check skips the final block update, so the
				// pointer stays unattached and no update is sent.
				if (!(tryState instanceof IExtendedBlockState))
					return;
				
				IExtendedBlockState exState = (IExtendedBlockState) tryState;
				EnumRailway railway = exState.getValue(BlockTrackBase.railway);
				EnumTrackShape shape = exState.getValue(BlockTrackBase.shape);
				
				if (shape != EnumTrackShape.SWITCH_CIRCULAR && shape != EnumTrackShape.SWITCH_WYE)
					return;
				
				int scalar = exState.getValue(BlockTrackBase.scalarA);
				// height is an int block count and height2 a float from the same switch geometry,
				// both taken at scalarA plus half a block.
				int height = UtilTrackGeometry.getSwitchPointerBlock(railway, scalar + 0.5F, UtilTrackGeometry.ANGLE45);
				
				boolean found = false;
				boolean right = false;
				
				float height2 = UtilTrackGeometry.getSwitchPointerHeight(railway, scalar + 0.5F, UtilTrackGeometry.ANGLE45);
				// The sign of offset says whether height2 lies before or after the centre of block
				// height. For example, height 3 and height2 3.2 give 3.2 - 3.5 = -0.3, and that
				// sign later decides mirrored.
				float offset = height2 - (height + 0.5F);
				
				// With a positive height, the pointer attaches only if the piece origin lies
				// exactly height cells to either side; origin on the +height side sets right.
				if (height > 0) {
					int d2[] = RotationHelper.rotateByDir(height, 2, tile.direction);
					int d3[] = RotationHelper.rotateByDir(-height, 2, tile.direction);
					BlockPos p2 = new BlockPos(pos.func_177958_n() + d2[0], pos.func_177956_o(), pos.func_177952_p() + d2[1]);
					BlockPos p3 = new BlockPos(pos.func_177958_n() + d3[0], pos.func_177956_o(), pos.func_177952_p() + d3[1]);
					
					found = master.equals(p2) || master.equals(p3);
					right = master.equals(p2);
				} else {
					if (world.func_180495_p(p).func_177230_c() instanceof BlockTrackSWNE) {
						TileTrackSWNE track = (TileTrackSWNE) world.func_175625_s(p);
						if (track != null) {
							// Java's % keeps the left operand's sign: index 0 minus 1 gives -1,
							// which the next line lifts to 3. So turn ends in 0..3, and only 3
							// counts as the right-hand case.
							int turn = (tile.direction.getIndex() - track.direction.getIndex()) % 4;
							turn += turn < 0 ? 4 : 0;
							// In this branch any SWNE track tile directly in front is accepted,
							// wherever its origin lies.
							found = true;
							right = turn == 3;
						}
					}
				}
				
				if (found) {
					// In the right branch the offset keeps the positive height2; otherwise it is
					// negated, so the click handler steps to the opposite side. mirrored follows
					// the sign of offset with the test reversed between branches. tile.right is
					// set only in the second branch and is not reset in the first.
					if (right) {
						tile.attached = true;
						tile.mirrored = offset < 0;
						tile.offset = height2;
					} else {
						tile.right = true;
						tile.attached = true;
						tile.mirrored = offset > 0;
						tile.offset = -height2;
					}
				}
			}
			// This runs whether or not a switch was found, passing the pointer's own state as both
			// old and new so clients receive the placement result.
			world.func_184138_a(pos, state, state, 3);
		}
	}
	
	@Override
	public boolean hasTileEntity(IBlockState state) {
	    return true;
	}
	
	@Override
	public TileEntity createTileEntity(World world, IBlockState state) {
		// Each pointer gets a TilePointer, which both handlers' casts rely on.
		return new TilePointer();
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
		return BlockFaceShape.UNDEFINED;
	}
    
	@SuppressWarnings("deprecation")
	@SideOnly(Side.CLIENT)
	@Override
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT;
	}
	
	@SuppressWarnings("deprecation")
	@SideOnly(Side.CLIENT)
	@Override
    public boolean func_176225_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos, EnumFacing side) {
		return true;
	}
	
	@SuppressWarnings("deprecation")
	@Override
    public boolean func_149637_q(IBlockState blockState) {
		return false;
	}
	
	@SuppressWarnings("deprecation")
	@Override
    public boolean func_149730_j(IBlockState state) {
        return false;
    }
	
	@SuppressWarnings("deprecation")
	@Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }
	
	@SuppressWarnings("deprecation")
	@Override
    public boolean func_149662_c(IBlockState blockState) {
        return false;
    }
	
	@SuppressWarnings("deprecation")
	@Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        // No static chunk model is drawn for this block; its look comes from the tile entity side.
        return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
    }
	
}
