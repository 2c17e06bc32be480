/*
 * Places a fixed-shape track when a player right-clicks the top face of a block. The track's
 * direction is snapped from the player's yaw, and it is mirrored if the item allows it. Placement
 * happens only if checkStructure accepts the space above the clicked block. placeStructure then
 * sets each block from UtilTrackStructure, rotated about that origin, and registers it with the
 * track manager. Last, the origin's tile entity gets the direction, mirroring, shape, scalars,
 * railway and WORKING state, and the track data is marked for saving.
 */
package net.valnelix.row.track.item;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.RoW;
import net.valnelix.row.common.Structure;
import net.valnelix.row.common.enumerate.EnumDirectionSWNE;
import net.valnelix.row.common.math.RotationHelper;
import net.valnelix.row.track.RoWTracks;
import net.valnelix.row.track.block.BlockTrackBase;
import net.valnelix.row.track.enumeration.EnumRailway;
import net.valnelix.row.track.enumeration.EnumTrackShape;
import net.valnelix.row.track.enumeration.EnumTrackState;
import net.valnelix.row.track.tileentity.TileTrackBase;
import net.valnelix.row.track.tileentity.TileTrackSWNE;
import net.valnelix.row.track.util.UtilTrackStructure;

import org.apache.commons.lang3.tuple.Triple;

public class ItemTrack extends Item implements Structure {

	private final EnumTrackShape shape;
	private final int scalarA;
	private final int scalarB;
	private final boolean canBeMirrored;
	private final BlockTrackBase track;
	private final EnumRailway railway;
	
	public ItemTrack(BlockTrackBase block, EnumTrackShape shape, int scalarA, int scalarB, boolean canBeMirrored, EnumRailway railway) {
		this.track = block;
		this.shape = shape;
		this.scalarA = scalarA;
		this.scalarB = scalarB;
		this.canBeMirrored = canBeMirrored;
		this.railway = railway;
		this.func_77637_a(RoW.TAB_ROW);
		this.func_77625_d(1);
		this.func_77656_e(0);
		
		// scalarA is part of the registry name but not the translation key, so items that differ
		// only in scalarA share a display name. scalarB is in neither. For a shape named "curve",
		// the middle part becomes "Curve".
		this.setRegistryName("itemTrack" + railway.getName() + shape.getName().substring(0, 1).toUpperCase() + shape.getName().substring(1) + scalarA);
		this.func_77655_b("row.itemTrack" + railway.getName() + shape.getName().substring(0, 1).toUpperCase() + shape.getName().substring(1));
	}
	
	public ItemTrack(BlockTrackBase block, EnumTrackShape shape, int scalarA, int scalarB, EnumRailway railway) {
		this(block, shape, scalarA, scalarB, false, railway);
	}
	
	
	// Item Properties
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> list,
			ITooltipFlag flagIn) {
		if (shape == EnumTrackShape.TURNTABLE) {
			list.add(TextFormatting.GRAY.toString() + "Right-click to rotate the turntable once placed");
			list.add(TextFormatting.GRAY.toString() + "Shift + right-click to rotate in opposite direction");
		}
	}
	
	
	// Action
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
		EnumFacing side, float hitX, float hitY, float hitZ) {
		// This uses the same client-side flag as placeStructure, so placement only runs on the
		// server and the client returns PASS.
		if (world.field_72995_K) {
			return EnumActionResult.PASS;
		}
		// Place on top of blocks only
		if (side != EnumFacing.UP) {
			return EnumActionResult.PASS;
		}
		
		// Determine FACING, MIRRORED
		BlockPos trackPos = pos.func_177984_a();
		// Diagonal shapes take 45 degrees off the yaw before snapping, so their direction comes
		// from sectors turned by half a quadrant.
		EnumDirectionSWNE dir = EnumDirectionSWNE.fromAngle(player.field_70177_z - 45 * (shape == EnumTrackShape.DIAGONAL ? 1 : 0));
		boolean mirrored = false;
		if (canBeMirrored) {
			float azimuth = EnumDirectionSWNE.fromAngle(player.field_70177_z).getAzimuth();
			// The track is mirrored when the yaw minus the snapped direction's azimuth, passed
			// through MathHelper's angle function, is negative. That means the player is looking
			// to one side of the chosen direction.
			mirrored = MathHelper.func_76142_g(player.field_70177_z - azimuth) < 0;
		}
		
		// Check space 
		if (!checkStructure(world, trackPos, dir, mirrored)) {
			player.func_146105_b(new TextComponentString("Can't place this track here"), false);
			// Nothing has been placed at this point, so a failed check leaves the world unchanged.
			return EnumActionResult.FAIL;
		}
		placeStructure(world, trackPos, dir, mirrored);
		
		// Set TE params
		TileTrackBase tile = (TileTrackBase) world.func_175625_s(trackPos);
		if (tile != null) {
			// Only SWNE tiles store a direction. Every other field is set on any TileTrackBase.
			if (tile instanceof TileTrackSWNE)
				((TileTrackSWNE) tile).direction = dir;
			tile.mirrored = mirrored;
			tile.shape = shape;
			tile.scalarA = this.scalarA;
			tile.scalarB = this.scalarB;
			tile.railway = this.railway;
			tile.trackState = EnumTrackState.WORKING;
			// Notify block update, neighbors and client
			world.func_184138_a(trackPos, world.func_180495_p(trackPos), world.func_180495_p(trackPos), 1 | 2 | 8);
			// Mark track data for saving
			RoWTracks.getTrackManager(world).func_76185_a();
			return EnumActionResult.SUCCESS;
		}
		return EnumActionResult.PASS;
	}
	
	
	// Structure
	@Override
	public void placeStructure(World world, BlockPos pos, EnumDirectionSWNE dir, boolean mirrored) {
		ArrayList<Triple<BlockPos, Block, Boolean>> structure = getStructure(mirrored);
		// Each part's offset is rotated into world space around the origin by dir. The triple's
		// Boolean is not read here.
		for (int i = 0; i <= structure.size() - 1; i++) {
			Triple<BlockPos, Block, Boolean> triple = structure.get(i);
			BlockPos partPos = RotationHelper.rotateByDir(triple.getLeft(), pos, dir);
			IBlockState state;
			state = triple.getMiddle().func_176223_P();
			world.func_180501_a(partPos, state, 1 | 2 | 8);
			// The block's placement hook is called with null for both of its last two arguments.
			triple.getMiddle().func_180633_a(world, partPos, state, null, null);
			// Every part is registered under the same origin pos, which ties the parts together as
			// one piece.
			RoWTracks.getTrackManager(world).addPart(world, pos, partPos);
			// Only a client has a world renderer; a server's block change reaches it through flag 2.
			if (world.field_72995_K)
				Minecraft.func_71410_x().field_71438_f.func_184376_a(world, partPos, state, state, 1 | 2 | 8);
		}
	}
	
	@Override
	public ArrayList<Triple<BlockPos, Block, Boolean>> getStructure(boolean mirrored) {
		// Mirroring is chosen when the structure is built, while rotation is applied later in
		// placeStructure.
		return UtilTrackStructure.getStructure(this.shape, this.railway, this.scalarA, this.scalarB, mirrored);
	}
	
	// Properties
	public String getName() {
		// Unlike the registry name, this name leaves out the railway.
		return "itemTrack" + shape.getName().substring(0, 1).toUpperCase() + shape.getName().substring(1) + this.scalarA;
	}
	
	public EnumTrackShape getShape() {
		return this.shape;
	}
	
	public BlockTrackBase getTrack() {
		return this.track;
	}
	
	public EnumRailway getRailway() {
		return this.railway;
	}
	
}
