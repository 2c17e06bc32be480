/*
 * Checks the four-direction enum: clockwise and counter-clockwise turns, index wrapping, rounding
 * angles to azimuths, horizontal unit steps and lookup by name.
 */
package net.valnelix.row.common.enumerate;

import static net.valnelix.row.common.enumerate.EnumDirectionSWNE.*;
import static org.junit.jupiter.api.Assertions.*;

import javax.vecmath.Vector3f;

import org.junit.jupiter.api.Test;

import net.minecraft.util.math.BlockPos;

class EnumDirectionSWNETest {

	@Test
	void cwStepsTheIndexUpAndCcwUndoesIt() {
		assertEquals(WEST, SOUTH.getCW());
		for (EnumDirectionSWNE d : values()) {
			// A clockwise turn raises the index by one mod 4. Four turns come back to the start,
			// and two give the opposite.
			assertEquals((d.getIndex() + 1) % 4, d.getCW().getIndex());
			assertEquals(d, d.getCW().getCCW());
			assertEquals(d, d.getCW().getCW().getCW().getCW());
			assertEquals(d.getCW().getCW(), d.getOpposite());
		}
	}

	@Test
	void getFrontWrapsNegativeAndLargeIndices() {
		// Out-of-range indices wrap, below zero as well as above three.
		assertEquals(EAST, getFront(-1));
		assertEquals(WEST, getFront(5));
	}

	@Test
	void fromAngleRoundsToTheNearestAzimuth() {
		assertArrayEquals(new float[]{0, 90, 180, 270}, new float[]{SOUTH.getAzimuth(), WEST.getAzimuth(), NORTH.getAzimuth(), EAST.getAzimuth()});
		// -90 gives EAST, as 270 does. 44 rounds to SOUTH and 46 to WEST, so the split is at 45.
		// 350 wraps back to SOUTH, and 900 (two full turns plus 180) gives NORTH.
		assertEquals(EAST, fromAngle(-90));
		assertEquals(SOUTH, fromAngle(44));
		assertEquals(WEST, fromAngle(46));
		assertEquals(SOUTH, fromAngle(350));
		assertEquals(NORTH, fromAngle(900));
	}

	@Test
	void ortStepsAlongTheDirectionInTheHorizontalPlane() {
		assertEquals(new Vector3f(0, 0, 2.5f), SOUTH.ort(2.5f));
		assertEquals(new Vector3f(2.5f, 0, 0), EAST.ort(2.5f));
		for (EnumDirectionSWNE d : values()) {
			// A step of -3 from the opposite direction equals a step of 3 forward. A BlockPos
			// offset by the step lands on the same whole numbers.
			assertEquals(d.getOpposite().ort(-3f), d.ort(3f));
			BlockPos p = new BlockPos(0, 0, 0).func_177971_a(d.ort(3));
			assertEquals(d.ort(3f), new Vector3f(p.func_177958_n(), p.func_177956_o(), p.func_177952_p()));
		}
	}

	@Test
	void namesMatchIgnoringCase() {
		assertEquals(NORTH, byName("NoRtH"));
		// byName returns null for an unknown name, while byNameSafely falls back to SOUTH, for
		// null too.
		assertNull(byName("up"));
		assertEquals(EAST, byNameSafely("EAST"));
		assertEquals(SOUTH, byNameSafely("up"));
		assertEquals(SOUTH, byNameSafely(null));
	}
}
