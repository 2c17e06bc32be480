/*
 * Checks UtilMath's interpolation, clamping, projection of a point onto a line, the segment test
 * and bounding boxes around a RotaVec.
 */
package net.valnelix.row.common.math;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.valnelix.row.common.math.rota.RotaVec;

class UtilMathTest {

	@Test
	void inpGivesTheOlderValueAtZeroAndTheNewerAtOne() {
		// inp takes the newer value first. At 0.5 it gives 2 + (10 - 2) * 0.5 = 6, and at 1.5 it
		// extrapolates to 14.
		assertEquals(2f, UtilMath.inp(10f, 2f, 0f));
		assertEquals(10f, UtilMath.inp(10f, 2f, 1f));
		assertEquals(6f, UtilMath.inp(10f, 2f, 0.5f));
		assertEquals(14f, UtilMath.inp(10f, 2f, 1.5f));
	}

	@Test
	void inpDegTurnsTheShortWayAndLeavesTheOlderAngleUnwrapped() {
		// 350 to 10 passes 360, not 180
		assertEquals(360f, UtilMath.inpDeg(10f, 350f, 0.5f), 1e-4f);
		assertEquals(350f, UtilMath.inpDeg(10f, 350f, 0f), 1e-4f);
	}

	@Test
	void clampKeepsTheRangeAndGivesMinWhenMinExceedsMax() {
		assertEquals(1f, UtilMath.clamp(-5f, 1f, 3f));
		assertEquals(3f, UtilMath.clamp(7f, 1f, 3f));
		// When min 3 exceeds max 1, every input gives 3, whether it is below or above both bounds.
		assertEquals(3f, UtilMath.clamp(0f, 3f, 1f));
		assertEquals(3f, UtilMath.clamp(9f, 3f, 1f));
	}

	@Test
	void projectionOntoALineUsesTheNegatedParameter() {
		// the comment's example: o = 0, d = x, p = (3,5,0) gives t = -3 and foot (3,0,0)
		Vec3d o = new Vec3d(0, 0, 0), d = new Vec3d(1, 0, 0);
		// The parameter is negated, so the foot is o minus t times d: 0 - (-3) * 1 = 3.
		double t = UtilMath.getProjT(3, 5, 0, o, d);
		assertEquals(-3, t, 1e-9);
		assertEquals(3, UtilMath.getProjX(t, o, d), 1e-9);
		o = new Vec3d(1, 2, 0);
		d = new Vec3d(2, 0, 0);
		// For o (1,2,0) and d (2,0,0), the foot of (3,5,0) is (3,2,0), 3 away from it.
		t = UtilMath.getProjT(3, 5, 0, o, d);
		assertArrayEquals(new double[]{3, 2, 0}, new double[]{UtilMath.getProjX(t, o, d), UtilMath.getProjY(t, o, d), UtilMath.getProjZ(t, o, d)}, 1e-9);
		// and the distance from p to that line
		assertEquals(3, UtilMath.dist(3, 5, 0, o, d), 1e-9);
	}

	@Test
	void aPointIsInTheSegmentOnlyBetweenItsEnds() {
		Vec3d o = new Vec3d(0, 0, 0), e = new Vec3d(4, 0, 0);
		// A point on the line but before the start is outside the segment.
		assertTrue(UtilMath.isInVec(new Vec3d(1, 0, 0), o, e));
		assertFalse(UtilMath.isInVec(new Vec3d(-1, 0, 0), o, e));
	}

	private static double[] corners(AxisAlignedBB b) {
		return new double[]{b.field_72340_a, b.field_72338_b, b.field_72339_c, b.field_72336_d, b.field_72337_e, b.field_72334_f};
	}

	@Test
	void aabbIsACubeOfSideTwoRAroundTheLastUpdatedPosition() {
		RotaVec o = new RotaVec(1, 2, 3);
		// Before onUpdate the box is centred on the origin, not on the vector's (1,2,3).
		assertArrayEquals(new double[]{-1, -1, -1, 1, 1, 1}, corners(UtilMath.getAABB(o, 1)), 1e-6);
		o.onUpdate();
		assertArrayEquals(new double[]{0.5, 1.5, 2.5, 1.5, 2.5, 3.5}, corners(UtilMath.getAABB(o, 0.5)), 1e-6);
		// The extra arguments shift the centre by (1,0,-1) to (2,2,2), with half-side 0.5.
		assertArrayEquals(new double[]{1.5, 1.5, 1.5, 2.5, 2.5, 2.5}, corners(UtilMath.getAABB(o, 1, 0, -1, 0.5)), 1e-6);
	}
}
