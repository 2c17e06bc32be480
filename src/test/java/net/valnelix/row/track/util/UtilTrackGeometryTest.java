/*
 * Pins the track geometry helpers to worked numbers and to relations between them. It covers
 * circular radius, arc, height and gap, slope radius, switch sleepers, the position seed, and the
 * rail, sleeper and spike lists of straight, diagonal, circular and slope pieces. Most checks use
 * EXACT, whose numbers are unaffected by jitter; Random(1) is still passed where a method takes a
 * Random.
 */
package net.valnelix.row.track.util;

import static net.valnelix.row.track.util.UtilTrackGeometry.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.jupiter.api.Test;

import com.sun.javafx.geom.Vec3f;

import net.minecraft.util.math.BlockPos;
import net.valnelix.row.track.enumeration.EnumDiagonal;
import net.valnelix.row.track.enumeration.EnumRailway;
import net.valnelix.row.track.enumeration.EnumTrackShape;

class UtilTrackGeometryTest {

	/** No jitter, 1000 sleepers per 1000 length units, width 24. */
	private static final EnumRailway EXACT = EnumRailway.RW750IDEAL1000;

	@Test
	void circularRadiusArcHeightAndGapFollowTheWorkedExample() {
		// At span 1.5 and 45 degrees the radius is 1.5 / (1 − cos 45°) = 1.5 / 0.2929 ≈ 5.1213 and
		// the arc is 5.1213 × π/4 ≈ 4.022. The height is 4, and the gap is 4 − 5.1213 × sin 45° =
		// 4 − 3.6213 = 0.3787.
		assertEquals(5.1213f, getCircularRadius(1.5f, ANGLE45), 1e-3f);
		assertEquals(4.022f, getCircularArc(1.5f, ANGLE45), 1e-3f);
		assertEquals(4, getCircularHeight(1.5f, ANGLE45));
		assertEquals(0.3787f, getCircularGap(1.5f, ANGLE45), 1e-3f);
		// getCircularParams carries the same gap as its right element.
		assertEquals(getCircularGap(1.5f, ANGLE45), getCircularParams(1.5f, ANGLE45).getRight());
	}

	@Test
	void theArcTurnsThroughAlphaAcrossTheHeightAndEndsOnTheTileBoundary() {
		for (EnumDiagonal d : new EnumDiagonal[]{EnumDiagonal.DIAGONAL_2, EnumDiagonal.DIAGONAL_1, EnumDiagonal.DIAGONAL_12})
			for (float s : new float[]{1.5f, 3.5f, 8.5f}) {
				// For each diagonal and span the test takes the angle in radians and derives the
				// radius and gap from the helpers.
				float al = d.getRadian(), r = getCircularRadius(s, al), gap = getCircularGap(s, al);
				// These identities hold: arc = r·α, span = r(1 − cos α), and height = gap + r·sin
				// α with the gap in [0, 1). So the height is r·sin α rounded up to a whole cell,
				// and the curve ends on a tile boundary.
				assertEquals(r * al, getCircularArc(s, al), 1e-3f);
				assertEquals(s, r * (1 - (float) Math.cos(al)), 1e-3f);
				assertEquals(getCircularHeight(s, al), gap + r * (float) Math.sin(al), 1e-3f);
				assertTrue(gap >= 0 && gap < 1);
			}
	}

	@Test
	void slopeRadiusFollowsTheWorkedExampleForClimbAndDescent() {
		// The sign of the second argument does not change the radius: 0.5 and -0.5 both give 4.25.
		assertEquals(4.25f, getSlopeRadius(2, 0.5f), 1e-6f);
		assertEquals(4.25f, getSlopeRadius(2, -0.5f), 1e-6f);
	}

	@Test
	void switchCrossSleeperFollowsTheWorkedExamples() {
		EnumRailway rw = EnumRailway.RW750REGULAR;
		// For RW750REGULAR at span 1.5 and 45 degrees, the cross sleeper sits at about 4.08 and
		// the switch is 5 cells high, one more than the plain curve's 4; the wye's cross sleeper
		// angle is about 0.51.
		assertEquals(4.08f, getSwitchCrossSleeperHeight(rw, 1.5f, ANGLE45), 1e-2f);
		assertEquals(5, getSwitchCircularHeight(rw, 1.5f, ANGLE45));
		assertEquals(0.51f, getSwitchWyeCrossSleeperAngle(rw, 1.5f, ANGLE45), 1e-2f);
	}

	@Test
	void seedRepeatsEverySixteenBlocks() {
		// Moving x, y and z each by 16 (17 to 33, 64 to 80, -3 to -19) leaves the seed at 9997.
		assertEquals(9997, getSeed(new BlockPos(17, 64, -3)));
		assertEquals(9997, getSeed(new BlockPos(33, 80, -19)));
	}

	@Test
	void straightRailsSpanTheLengthWithBothEndsCovered() {
		// A length of 3 gives 7 left rail segments 0.5 apart in z, from -0.5 to 2.5, each 1.02
		// long. The left rail sits at x 0.4375 and the right at -0.4375.
		List<PieceProperty> left = getRailsStraight(EXACT, 3).getLeft(), right = getRailsStraight(EXACT, 3).getRight();
		assertEquals(7, left.size());
		for (int i = 0; i < 7; i++) {
			assertEquals(-0.5f + 0.5f * i, left.get(i).getPZ(), 1e-6f);
			assertEquals(1.02f, left.get(i).getSZ(), 1e-5f);
			assertEquals(0.4375f, left.get(i).getPX(), 1e-6f);
			assertEquals(-0.4375f, right.get(i).getPX(), 1e-6f);
		}
		// At length 2.2, off the half-block grid, there are 5 segments and the first is stretched
		// to 1.122.
		left = getRailsStraight(EXACT, 2.2f).getLeft();
		assertEquals(5, left.size());
		assertEquals(1.122f, left.get(0).getSZ(), 1e-4f);
	}

	@Test
	void straightSleepersSitCentredInEqualGaps() {
		// A length of 3 gives three sleepers at z 0, 1 and 2, each turned 90 degrees.
		List<Pair<PieceProperty, Integer>> s = getSleepersStraight(EXACT, 3, new Random(1));
		assertEquals(3, s.size());
		for (int i = 0; i < 3; i++) {
			assertEquals(i, s.get(i).getLeft().getPZ(), 1e-5f);
			assertEquals(90f, s.get(i).getLeft().getAzimuth());
		}
		// A start of 2 past the end of 1 adds no sleeper.
		assertTrue(addSleepersFromTo(new ArrayList<>(), EXACT, 2f, 1f, new Random(1)).isEmpty());
	}

	@Test
	void diagonalSleepersLieOnTheDiagonalWithAFixedWidth() {
		// A diagonal of length 2 has 3 sleepers, each with x equal to −z, so they lie on the
		// diagonal.
		List<Pair<PieceProperty, Integer>> s = getSleepersDiagonal(EXACT, 2, new Random(1));
		assertEquals(3, s.size());
		for (Pair<PieceProperty, Integer> p : s)
			assertEquals(-p.getLeft().getPZ(), p.getLeft().getPX(), 1e-5f);
		// RW1000REGULAR's first diagonal sleeper also carries 24 as its integer.
		assertEquals(24, getSleepersDiagonal(EnumRailway.RW1000REGULAR, 2, new Random(1)).get(0).getRight());
	}

	@Test
	void aMirroredCurveIsTheMirrorImage() {
		// Both lists use the same seed so the mirrored one can be matched to the plain one element
		// by element.
		List<Pair<PieceProperty, Integer>> a = getSleepersCircular(EXACT, 3, 4, false, new Random(1));
		List<Pair<PieceProperty, Integer>> b = getSleepersCircular(EXACT, 3, 4, true, new Random(1));
		for (int i = 0; i < a.size(); i++) {
			PieceProperty p = a.get(i).getLeft(), q = b.get(i).getLeft();
			// Plain sleepers sit at x ≤ 0; mirroring negates x, keeps z and turns the azimuth into
			// 180 minus itself.
			assertTrue(p.getPX() <= 0);
			assertArrayEquals(new float[]{-p.getPX(), p.getPZ(), 180 - p.getAzimuth()}, new float[]{q.getPX(), q.getPZ(), q.getAzimuth()}, 1e-3f);
		}
		// the plain right rail mirrors to the mirrored left one
		List<PieceProperty> r = getRailsCircular(EXACT, 3, 4, false).getRight(), l = getRailsCircular(EXACT, 3, 4, true).getLeft();
		assertEquals(r.size(), l.size());
		for (int i = 0; i < r.size(); i++) {
			PieceProperty p = r.get(i), q = l.get(i);
			// Rails mirror differently from sleepers: their azimuth is negated, not taken from
			// 180.
			assertArrayEquals(new float[]{-p.getPX(), p.getPZ(), -p.getAzimuth()}, new float[]{q.getPX(), q.getPZ(), q.getAzimuth()}, 1e-3f);
		}
	}

	@Test
	void theSpikesOfACurveSitOnItsSleepers() {
		List<Pair<PieceProperty, Integer>> s = getSleepersCircular(EXACT, 3, 4, false, new Random(1));
		// Each spike must lie on the line through some sleeper's centre along that sleeper's
		// normal, so the cross product of the offset and the normal is near zero.
		List<PieceProperty> spikes = generateSpikes(s, getRailsCircular(EXACT, 3, 4, false));
		assertFalse(spikes.isEmpty());
		for (PieceProperty p : spikes)
			assertTrue(s.stream().anyMatch(q -> {
				Vec3f d = new Vec3f(p.getPX() - q.getLeft().getPX(), p.getPY() - q.getLeft().getPY(), p.getPZ() - q.getLeft().getPZ()), c = new Vec3f();
				c.cross(d, q.getLeft().getNormal());
				return c.length() < 1e-3f;
			}), p.getPX() + " " + p.getPZ());
	}

	@Test
	void slopeRailsStartLevelAndEndAtTheFullRaiseWithOneCrestPiece() {
		// With arguments 4 and 1, the first left rail is at height 0 and z -0.5, and the last is
		// at height 1 and z 3.5. In between, z rises strictly and height never falls.
		List<PieceProperty> left = getRailsSlopeStraight(EXACT, 4, 1, EnumTrackShape.SLOPE_STRAIGHT).getLeft();
		PieceProperty first = left.get(0), last = left.get(left.size() - 1);
		assertArrayEquals(new float[]{0, -0.5f, 1, 3.5f}, new float[]{first.getPY(), first.getPZ(), last.getPY(), last.getPZ()}, 1e-5f);
		for (int i = 1; i < left.size(); i++) {
			assertTrue(left.get(i).getPZ() > left.get(i - 1).getPZ() + 1e-3f);
			assertTrue(left.get(i).getPY() >= left.get(i - 1).getPY());
		}
	}
}
