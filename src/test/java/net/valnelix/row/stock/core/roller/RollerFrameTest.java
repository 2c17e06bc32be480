package net.valnelix.row.stock.core.roller;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.Entity;
import net.valnelix.row.common.math.rota.RotaVec;

class RollerFrameTest {

	private static class Frame extends RollerFrame {
		public boolean isOnSlope() { return false; }
		public boolean isOnTrack() { return false; }
		public float getFrontAzimuth() { return azimuth; }
		public float getRearAzimuth() { return azimuth; }
		public void onUpdate() {}
		public void forceRotations(float angle, float pitch) {}
		public void forceRotations(Entity e) {}
	}

	@Test
	void setExternallyMovesTheFrameSoItsJointLandsOnThePosition() {
		Frame f = new Frame();
		f.setPosition(1f, 1f, 1f, 90, 0);
		// the joint sits 2 ahead, which yaw 90 turns to -x
		f.jointPos = new RotaVec(f, 0, 0, 2);
		f.setExternally(5, 1, 0);
		assertArrayEquals(new float[]{7, 1, 0}, new float[]{f.posX, f.posY, f.posZ}, 1e-5f);
		assertArrayEquals(new float[]{5, 1, 0}, new float[]{f.jointPos.getX(), f.jointPos.getY(), f.jointPos.getZ()}, 1e-5f);
		assertEquals(90f, f.azimuth);
	}
}
