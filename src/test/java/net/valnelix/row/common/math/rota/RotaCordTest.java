/*
 * Checks RotaCord's three axes. For several poses they are unit length, perpendicular and
 * right-handed; with the origin disabled, they carry none of the pose's position.
 */
package net.valnelix.row.common.math.rota;

import static net.valnelix.row.common.math.rota.TestPose.xyz;
import static org.junit.jupiter.api.Assertions.*;

import javax.vecmath.Vector3f;

import org.junit.jupiter.api.Test;

class RotaCordTest {

	@Test
	void theAxesStayAnOrthonormalRightHandedFrame() {
		for (float az : new float[]{30, 135, -100})
			for (float zen : new float[]{-40, 15}) {
				RotaCord c = new RotaCord(new TestPose(1, 2, 3, az, zen));
				c.onUpdate();
				Vector3f l = c.left.getRelOut(), u = c.up.getRelOut(), f = c.forward.getRelOut(), x = new Vector3f();
				assertEquals(1f, l.length(), 1e-5f);
				assertEquals(1f, u.length(), 1e-5f);
				assertEquals(0f, l.dot(u), 1e-5f);
				x.cross(l, u);
				// Left cross up must give forward, so the frame keeps its handedness at every
				// tested angle.
				assertArrayEquals(xyz(f), xyz(x), 1e-5f);
			}
	}

	@Test
	void disablingTheOriginDisablesItOnEveryAxis() {
		RotaCord c = new RotaCord(new TestPose(5, 6, 7, 0, 0)).disableOrigin();
		c.onUpdate();
		// At azimuth and zenith 0 the axes are the world's x, y and z, with (5,6,7) left out.
		assertArrayEquals(new float[]{1, 0, 0}, xyz(c.left.getAbs()));
		assertArrayEquals(new float[]{0, 1, 0}, xyz(c.up.getAbs()));
		assertArrayEquals(new float[]{0, 0, 1}, xyz(c.forward.getAbs()));
	}
}
