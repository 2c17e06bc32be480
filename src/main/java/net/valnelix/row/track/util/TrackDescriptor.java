package net.valnelix.row.track.util;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.valnelix.row.common.enumerate.EnumDirectionSWNE;
import net.valnelix.row.common.math.RotationHelper;
import net.valnelix.row.track.RoWTracks;
import net.valnelix.row.track.enumeration.EnumRailway;
import net.valnelix.row.track.enumeration.EnumTrackShape;
import net.valnelix.row.track.enumeration.EnumTrackState;
import net.valnelix.row.track.tileentity.TileTrackSWNE;

import org.apache.commons.lang3.tuple.Triple;

/**
 * The utility class to build a track correctly with a given track description.
 *
 */
public class TrackDescriptor {

	private final BlockPos position;
	private final EnumRailway railway;
	private final EnumTrackShape shape;
	private final int scalarA;
	private final int scalarB;
	private final boolean mirrored;
	private final EnumTrackState trackState;	
	private final EnumDirectionSWNE direction;

	/**
	 * Create a new track description for later generation.
	 * @param position the position of the part that is generated first (called "core position")
	 * @param railway the type of railway
	 * @param shape the shape of the track
	 * @param scalarA first value of size
	 * @param scalarB second value of size
	 * @param mirrored whether the track will be mirrored
	 * @param trackState the state of the track (switch positions etc.)
	 * @param direction the rotation of the track
	 */
	public TrackDescriptor(BlockPos position, EnumRailway railway, EnumTrackShape shape, int scalarA, int scalarB, boolean mirrored, EnumTrackState trackState, EnumDirectionSWNE direction) {
		this.position = position;
		this.railway = railway;
		this.shape = shape;
		this.scalarA = scalarA;
		this.scalarB = scalarB;
		this.mirrored = mirrored;
		this.trackState = trackState;
		this.direction = direction;
	}

	/**
	 * generates the track in the world and marks it for the client
	 * 
	 * @param world
	 */
	public void place(World world) {

		// The structure is built before the side check because both the client and server paths
		// use it.
		ArrayList<Triple<BlockPos, Block, Boolean>> structure = UtilTrackStructure.getStructure(shape, railway, scalarA, scalarB, mirrored);

		// The client only checks the space and marks the structure. It places no blocks and fills
		// no tile data.
		if(world.field_72995_K) {
			UtilTrackStructure.checkStructureAndMark(structure, world, position, direction);
			return;// ensure that following code is server-sided only
		}

		// The whole space is checked before any block is set, so a blocked track places nothing
		// rather than part of a structure.
		if (UtilTrackStructure.checkStructure(structure, world, position, direction) == false) return; // fail if space is occupied

		// place the tiles
		for (Triple<BlockPos, Block, Boolean> t : structure) {

			// Structure offsets are relative to the core position and are turned by the track
			// direction.
			BlockPos pos = RotationHelper.rotateByDir(t.getLeft(), position, direction);
			IBlockState state = t.getMiddle().func_176223_P();
			world.func_180501_a(pos, state, 11);
			t.getMiddle().func_180633_a(world, pos, state, null, null);
			// Each part is registered under the core position, so any part can be traced back to
			// the tile that holds the track data.
			RoWTracks.getTrackManager(world).addPart(world, position, pos);

		}

		// fill in the data for final track renderer
		TileTrackSWNE tile = (TileTrackSWNE) world.func_175625_s(position);
		// The tile is looked up at the core position. If it is missing, the blocks stay placed but
		// no track data is filled and nothing is marked dirty.
		if (tile != null) {

			// These fields are set before the update below so that the update carries the finished
			// data.
			tile.direction = direction;
			tile.mirrored = mirrored;
			tile.shape = shape;
			tile.scalarA = scalarA;
			tile.scalarB = scalarB;
			tile.railway = railway;
			tile.trackState = trackState;

			world.func_184138_a(position, 
					world.func_180495_p(position),
					world.func_180495_p(position),
					11);// marks the block for update

			RoWTracks.getTrackManager(world).func_76185_a();// mark the track data as dirty

		}

	}

}
