/*
 * Checks how RotaVec turns by a pose's azimuth and zenith, adds the pose's position and
 * interpolates between its last two updates.
 */
package net.valnelix.row.common.math.rota;

import static net.valnelix.row.common.math.rota.TestPose.xyz;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RotaVecTest {

	private static RotaVec turned(float az, float zen, float x, float y, float z) {
		RotaVec v = new RotaVec(new TestPose(0, 0, 0, az, zen), x, y, z);
		v.onUpdate();
		return v;
	}

	@Test
	void yawAndPitchFollowTheWorkedExamples() {
		// Azimuth 90 turns +z to -x, and zenith 90 turns +z to -y.
		assertArrayEquals(new float[]{-1, 0, 0}, xyz(turned(90, 0, 0, 0, 1).getRelOut()), 1e-5f);
		assertArrayEquals(new float[]{0, -1, 0}, xyz(turned(0, 90, 0, 0, 1).getRelOut()), 1e-5f);
	}

	@Test
	void theOriginIsAddedUnlessDisabledWhileTheRotationStays() {
		TestPose pose = new TestPose(5, 6, 7, 90, 0);
		RotaVec v = new RotaVec(pose, 0, 0, 1);
		v.onUpdate();
		// (0,0,1) turns to (-1,0,0); adding the origin (5,6,7) gives (4,6,7).
		assertArrayEquals(new float[]{4, 6, 7}, xyz(v.getAbs()), 1e-5f);
		v = new RotaVec(pose, 0, 0, 1).disableOrigin();
		v.onUpdate();
		assertArrayEquals(new float[]{-1, 0, 0}, xyz(v.getAbs()), 1e-5f);
	}

	@Test
	void interpolationRunsFromThePreviousUpdateToTheLatest() {
		TestPose pose = new TestPose(0, 0, 0, 0, 0);
		RotaVec v = new RotaVec(pose, 1, 0, 0);
		v.onUpdate();
		// the first tick runs from 0
		assertEquals(0f, v.getXInp(0f));
		assertEquals(1f, v.getXInp(1f));
		pose.x = 3;
		v.onUpdate();
		// Once the pose moves to x 3, the vector runs from 1 to 4, so halfway gives 2.5.
		assertEquals(1f, v.getXInp(0f));
		assertEquals(2.5f, v.getXInp(0.5f));
		assertEquals(4f, v.getXInp(1f));
		pose.azimuth = 90;
		v.onUpdate();
		// Azimuth 90 takes +x to +z. Halfway the components are blended linearly to (0.5,0,0.5),
		// which is shorter than a unit vector.
		assertArrayEquals(new float[]{0.5f, 0, 0.5f}, xyz(v.getRelOutInp(0.5f)), 1e-5f);
	}
}
