package net.valnelix.row.common.math.rota;

import static net.valnelix.row.common.math.rota.TestPose.xyz;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class RotaBaseTest {

	@Test
	void aChildTakesItsParentsPositionAndSourceAnglesUncomposed() {
		TestPose pose = new TestPose(5, 0, 0, 90, 0);
		RotaVec parent = new RotaVec(pose, 0, 0, 2);
		RotaVec child = new RotaVec(parent, 0, 0, 1);
		parent.onUpdate();
		child.onUpdate();
		// parent at (3,0,0); the child turns by 90 once, not twice
		assertEquals(90f, child.getOrgAzimuth());
		assertArrayEquals(new float[]{2, 0, 0}, xyz(child.getAbs()), 1e-5f);
		// the parent is read as of its last update
		pose.x = 10;
		child.onUpdate();
		assertArrayEquals(new float[]{2, 0, 0}, xyz(child.getAbs()), 1e-5f);
		parent.onUpdate();
		child.onUpdate();
		assertArrayEquals(new float[]{7, 0, 0}, xyz(child.getAbs()), 1e-5f);
	}
}
