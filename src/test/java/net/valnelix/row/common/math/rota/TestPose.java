/*
 * Holds a fixed origin and two angles in public fields so a test can pass one object wherever
 * IRotaOrigin or IRotaAngles is expected. The getters return the fields unchanged, and xyz turns a
 * Vector3f into an array that array assertions can compare.
 */
package net.valnelix.row.common.math.rota;

import javax.vecmath.Vector3f;

/** A settable origin and angles for the tests. */
public class TestPose implements IRotaOrigin, IRotaAngles {
	public float x, y, z, azimuth, zenith;

	public TestPose(float x, float y, float z, float azimuth, float zenith) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.azimuth = azimuth;
		this.zenith = zenith;
	}

	public float getX() { return x; }

	public float getY() { return y; }

	public float getZ() { return z; }

	public float getRotaAzimuth() { return azimuth; }

	public float getRotaZenith() { return zenith; }

	/**
	 * Copies the three components in x, y, z order into a new array.
	 */
	public static float[] xyz(Vector3f v) { return new float[]{v.x, v.y, v.z}; }
}
