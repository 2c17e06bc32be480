/*
 * Rebuilds every sleeper and rail piece of a whole track from its railway, shape, sizes and
 * mirroring, rotates each one by the track direction, and keeps only the pieces whose world
 * position falls inside one given block. The tile-entity constructor only forwards the tile's
 * stored track data, with the tile's own position as origin. Each kept piece gets coordinates
 * relative to that block's centre and an azimuth offset by the direction, ready to be read through
 * the three getters.
 */
package net.valnelix.row.track.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.util.math.BlockPos;
import net.valnelix.row.common.enumerate.EnumDirectionSWNE;
import net.valnelix.row.common.math.RotationHelper;
import net.valnelix.row.track.enumeration.EnumRailway;
import net.valnelix.row.track.enumeration.EnumTrackShape;
import net.valnelix.row.track.tileentity.TileTrackSWNE;

import org.apache.commons.lang3.tuple.Pair;

public class TrackModelPart {

	private List<Pair<PieceProperty, Integer>> sleepers = new ArrayList<Pair<PieceProperty, Integer>>();
	private ArrayList<PieceProperty> railsLeft = new ArrayList<PieceProperty>();
	private ArrayList<PieceProperty> railsRight = new ArrayList<PieceProperty>();
	
	/**
	 * Defaults to SOUTH, but the main constructor always overwrites it with the given direction.
	 */
	public EnumDirectionSWNE direction = EnumDirectionSWNE.SOUTH;

	/**
	 * Takes a track TileEntity and a block position which specifies the part of the track, and returns a matching model part.
	 * @param te
	 * @param pos
	 */
	public TrackModelPart(TileTrackSWNE te, BlockPos pos) {
		this(te.railway, te.shape, te.scalarA, te.scalarB, te.mirrored,
				te.func_174877_v(), te.direction, pos);
	}
	
	/**
	 * Takes a railway type to recreate the pieces of the track and returns the part of the track
	 * at the specified position.
	 * @param railway
	 * @param shape
	 * @param scalarA
	 * @param scalarB
	 * @param mirrored
	 * @param origin
	 * @param dir
	 * @param pos
	 */
	public TrackModelPart(EnumRailway railway, EnumTrackShape shape, int scalarA, int scalarB, boolean mirrored, BlockPos origin, EnumDirectionSWNE dir,  BlockPos pos){
		
		direction = dir;
		
		// The generator is seeded from the origin alone, not from pos, so each block of one track
		// regenerates the same distorted sleeper set and its pieces line up across block borders.
		final List<Pair<PieceProperty, Integer>> sleepersAll = UtilTrackGeometry.getSleepers(
				railway, shape, scalarA, scalarB, mirrored, UtilTrackGeometry.getGenerator(origin));

		final Pair<List<PieceProperty>, List<PieceProperty>> railsAll = UtilTrackGeometry.getRails(
				railway, shape, scalarA, scalarB, mirrored);
		
		// Offset of the target block from the origin block in world axes; it is compared against
		// rotated coordinates, which are already in world axes.
		float offsetX = pos.func_177958_n()-origin.func_177958_n();
		float offsetZ = pos.func_177952_p()-origin.func_177952_p();
		float[] rotatedOffset = new float[] {offsetX, offsetZ};
		
		if (Objects.nonNull(sleepersAll)) {
			for(Pair<PieceProperty, Integer> p : sleepersAll) {
				final PieceProperty pp = p.getLeft();
				float[] rotatedCoords = RotationHelper.rotateByDir(p.getLeft().getPX(), p.getLeft().getPZ(), dir);
				// Adding 0.5 measures from the origin block's centre, and flooring then gives the
				// block containing the piece; e.g. origin x 10 with rotated x 1.7 gives 12.2,
				// which floors to block 12.
				final float x = origin.func_177958_n() + 0.5f + rotatedCoords[0];
				final float z = origin.func_177952_p() + 0.5f + rotatedCoords[1];


				if (Math.floor(x) == pos.func_177958_n() && Math.floor(z) == pos.func_177952_p())
					sleepers.add(Pair.of(PieceProperty.byPosAndAngles(
							rotatedCoords[0] - offsetX, 
							pp.getPY(), 
							rotatedCoords[1] - offsetZ, 
							dir.getAzimuth() + pp.getAzimuth(), pp.getPitch(), pp.getRoll()), p.getRight()));
			}
		}
		
		if (!Objects.isNull(railsAll)) {
			// The loop bound leaves out the final element of the left rail list; the right rail
			// loop below does the same.
			for (int i = 0; i < railsAll.getLeft().size() - 1; i++) {
				final PieceProperty p = railsAll.getLeft().get(i);
				float[] rotatedCoords = RotationHelper.rotateByDir(p.getPX() ,p.getPZ(), dir);
				final float x =  origin.func_177958_n() + 0.5f + rotatedCoords[0];
				final float z =  origin.func_177952_p() + 0.5f + rotatedCoords[1];
				
				if (Math.floor(x) == pos.func_177958_n() && Math.floor(z) == pos.func_177952_p())
					railsLeft.add(PieceProperty.byPosAndAngles(
							x - (pos.func_177958_n() + 0.5f), 
							p.getPY(), 
							z - (pos.func_177952_p() + 0.5f), 
							dir.getAzimuth() + p.getAzimuth(), p.getPitch(), p.getRoll()));
			}

			for (int i = 0; i < railsAll.getRight().size() - 1; i++) {
				final PieceProperty p = railsAll.getRight().get(i);
				float[] rotatedCoords = RotationHelper.rotateByDir(p.getPX(), p.getPZ(), dir);
				final float x = origin.func_177958_n() + 0.5f + rotatedCoords[0];
				final float z = origin.func_177952_p() + 0.5f + rotatedCoords[1];

				if (Math.floor(x) == pos.func_177958_n() && Math.floor(z) == pos.func_177952_p())
					railsRight.add(PieceProperty.byPosAndAngles(
							x - (pos.func_177958_n() + 0.5f), 
							p.getPY(), 
							z - (pos.func_177952_p() + 0.5f), 
							dir.getAzimuth() + p.getAzimuth(), p.getPitch(), p.getRoll()));
			}
		}
	}

	public List<Pair<PieceProperty, Integer>> getSleepers() {
		return sleepers;
	}

	public ArrayList<PieceProperty> getRailsLeft() {
		return railsLeft;
	}

	public ArrayList<PieceProperty> getRailsRight() {
		return railsRight;
	}
	
}
