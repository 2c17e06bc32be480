package net.valnelix.row.track.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.valnelix.row.track.enumeration.EnumDiagonal;
import net.valnelix.row.track.enumeration.EnumRailway;
import net.valnelix.row.track.enumeration.EnumTrackShape;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Represents a set of track elements forming a complete track.
 * Element coordinates are relative to track origin.
 *
 */
public class TrackGeometry {
	
	private final EnumRailway railway;
	private final EnumTrackShape shape;
	private final int scalarA;
	private final int scalarB;
	private final boolean mirrored;
	private final List<Pair<PieceProperty, Integer>> sleepers;
	private final Pair<List<PieceProperty>, List<PieceProperty>> rails;
	private final float spacer;
	private final List<PieceProperty> spikes;
	

	/**
	 * Create a new TrackGeometry with the origin's position used as seed
	 * @param railway
	 * @param shape
	 * @param scalarA
	 * @param scalarB
	 * @param mirrored
	 * @param pos
	 */
	public TrackGeometry(EnumRailway railway, EnumTrackShape shape, int scalarA, int scalarB, boolean mirrored, BlockPos pos) {
		// The same origin position always gives the same seed and so the same sleeper distortion.
		this(railway, shape, scalarA, scalarB, mirrored, UtilTrackGeometry.getSeed(pos));
	}
	
	/**
	 * Create a new TrackGeometry with specific seed for gauge distortion
	 * @param railway
	 * @param shape
	 * @param scalarA
	 * @param scalarB
	 * @param mirrored
	 * @param seed
	 */
	public TrackGeometry(EnumRailway railway, EnumTrackShape shape, int scalarA, int scalarB, boolean mirrored, int seed) {
		this.railway = railway;
		this.shape = shape;
		this.scalarA = scalarA;
		this.scalarB = scalarB;
		this.mirrored = mirrored;

		// One generator is shared by all sleepers in call order, so an equal seed reproduces the
		// same layout.
		final Random gaugeDistortion = UtilTrackGeometry.getGenerator(seed);
		sleepers = UtilTrackGeometry.getSleepers(railway, shape, scalarA, scalarB, mirrored, gaugeDistortion);
		rails = UtilTrackGeometry.getRails(railway, shape, scalarA, scalarB, mirrored);
		// Only circular and switch shapes get a gap. scalarA plus 0.5 is passed as the radius, and
		// scalarB selects the EnumDiagonal by ordinal.
		if(shape == EnumTrackShape.CIRCULAR || shape == EnumTrackShape.SWITCH_CIRCULAR || shape == EnumTrackShape.SWITCH_WYE)
			this.spacer = UtilTrackGeometry.getCircularGap(scalarA + 0.5F, EnumDiagonal.byOrdinal(scalarB).getRadian());
		else
			this.spacer = 0F;
		this.spikes = new ArrayList<PieceProperty>();
	}
	
	/**
	 * Returns a list of sleepers as Pairs with their PieceProperties and side
	 * @return list of sleepers
	 */
	public List<Pair<PieceProperty, Integer>> getSleepers() {
		return sleepers;
	}
	
	/**
	 * Returns a Pair of lists with the left and right rail pieces
	 * @return rails
	 */
	public Pair<List<PieceProperty>, List<PieceProperty>> getRails() {
		return rails;
	}
	
	/**
	 * 
	 * @return circular gap, 0 for non-circular shapes
	 */
	public float getSpacer() {
		return spacer;
	}
	
	public EnumRailway getRailway() {
		return railway;
	}

	public EnumTrackShape getShape() {
		return shape;
	}

	public int getScalarA() {
		return scalarA;
	}
	
	public int getScalarB() {
		return scalarB;
	}
	
	public boolean isMirrored() {
		return mirrored;
	}

	public List<PieceProperty> getSpikes() {
		return spikes;
	}
	
}
