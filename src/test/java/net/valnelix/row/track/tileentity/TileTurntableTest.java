package net.valnelix.row.track.tileentity;

import static net.valnelix.row.common.enumerate.EnumDirectionSWNE.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TileTurntableTest {

	private static void tick(TileTurntable t, int n) {
		for (int i = 0; i < n; i++) t.func_73660_a();
	}

	@Test
	void aStepTurnsTheTargetAQuarterAndStartsTheFullCooldown() {
		TileTurntable t = new TileTurntable();
		t.step(true);
		assertEquals(WEST, t.target);
		assertEquals(100, t.cooldown);
		t.step(true);
		assertEquals(WEST, t.target);
		tick(t, 100);
		t.step(false);
		assertEquals(SOUTH, t.target);
	}

	@Test
	void theAzimuthMovesOnlyBetweenTheLocksAndEndsOnTheTarget() {
		TileTurntable t = new TileTurntable();
		t.step(true);
		tick(t, 9);
		assertEquals(0f, t.azimuth);
		tick(t, 80);
		assertEquals(90f, t.azimuth, 1e-3f);
		tick(t, 11);
		assertEquals(0, t.cooldown);
		assertEquals(90f, t.azimuth, 1e-3f);
	}

	@Test
	void itTurnsTheShortWayAndSnapsToTheTargetWhenIdle() {
		TileTurntable t = new TileTurntable();
		t.step(false);
		assertEquals(EAST, t.target);
		tick(t, 100);
		assertEquals(-90f, t.azimuth, 1e-3f);
		tick(t, 1);
		assertEquals(270f, t.azimuth);
		assertEquals(270f, t.azimuthPrev);
	}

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
