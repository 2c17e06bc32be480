/*
 * Checks getLockAngle against rows of cooldown, partial tick and angle: 0 when fresh, 90 at
 * cooldown 95, 180 held from 90 down to 11, then 90 at 5 and 0 at 1.
 */
package net.valnelix.row.track.tileentity;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TileTurntableTest {

	@Test
	void theLockRisesHoldsAndFalls() {
		TileTurntable t = new TileTurntable();
		assertEquals(0f, t.getLockAngle(0.5f));
		// cooldown, partial tick, angle
		float[][] cases = {{100, 1, 0}, {95, 1, 90}, {90, 0.5f, 180}, {11, 0.5f, 180}, {5, 0, 90}, {1, 1, 0}};
		for (float[] c : cases) {
			t.cooldown = (byte) c[0];
			assertEquals(c[2], t.getLockAngle(c[1]), 1e-4f, "cooldown " + c[0]);
		}
	}
}
