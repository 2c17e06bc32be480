package net.valnelix.row.track.util;

import com.sun.javafx.geom.Vec3f;

/**
 * A container for the position, scales and orientation of a track piece.
 * Used for easy calculations.
 *
 */
public class PieceProperty {
	
	/**
	 * All fields are final, so an instance never changes after construction and may be shared
	 * between lists.
	 */
	private final float pX;
	private final float pY;
	private final float pZ;
	private final float sX;
	private final float sY;
	private final float sZ;
	private final float azimuth;
	private final float pitch;
	private final float roll;
	
	/**
	 * Create a new PieceProperty with the given coordinates
	 * @param pX x coordinate
	 * @param pY y coordinate
	 * @param pZ z coordinate
	 * @param sX x coordinate of scaling
	 * @param sY y coordinate of scaling
	 * @param sZ z coordinate of scaling
	 * @param azimuth y axis rotation
	 * @param pitch x axis rotation
	 * @param roll z axis rotation
	 */
	public PieceProperty(float pX, float pY, float pZ, float sX, float sY, float sZ, float azimuth, float pitch, float roll) {
		// Values are stored as given. Zero or negative scales and angles outside 0 to 360 are not
		// checked.
		this.pX = pX;
		this.pY = pY;
		this.pZ = pZ;
		this.sX = sX;
		this.sY = sY;
		this.sZ = sZ;
		this.azimuth = azimuth;
		this.pitch = pitch;
		this.roll = roll;
	}
	
	/**
	 * Create a new PieceProperty with the given coordinates and default scales and orientation
	 * @param pX x coordinate
	 * @param pY y coordinate
	 * @param pZ z coordinate
	 * @return new PieceProperty
	 */
	public static PieceProperty byPos(float pX, float pY, float pZ) {
		// Scale 1 and angles 0 leave the piece unscaled and unrotated.
		return new PieceProperty(pX, pY, pZ, 1F, 1F, 1F, 0F, 0F, 0F);
	}

	/**
	 * Create a new PieceProperty with the given coordinates and scales and default orientation
	 * @param pX x coordinate
	 * @param pY y coordinate
	 * @param pZ z coordinate
	 * @param sX x coordinate of scaling
	 * @param sY y coordinate of scaling
	 * @param sZ z coordinate of scaling
	 * @return new PieceProperty
	 */
	public static PieceProperty byPosAndScales(float pX, float pY, float pZ, float sX, float sY, float sZ) {
		return new PieceProperty(pX, pY, pZ, sX, sY, sZ, 0F, 0F, 0F);
	}
	
	/**
	 * Create a new PieceProperty with the given coordinates and angles and default scales
	 * @param pX x coordinate
	 * @param pY y coordinate
	 * @param pZ z coordinate
	 * @param azimuth y axis rotation
	 * @param pitch x axis rotation
	 * @param roll z axis rotation
	 * @return new PieceProperty
	 */
	public static PieceProperty byPosAndAngles(float pX, float pY, float pZ, float azimuth, float pitch, float roll) {
		return new PieceProperty(pX, pY, pZ, 1F, 1F, 1F, azimuth, pitch, roll);
	}
	
	/**
	 * Calculate a Vec3f from the coordinates
	 * @return Vec3f representation of coordinates
	 */
	public Vec3f getPos() {
		return new Vec3f(pX, pY, pZ);
	}
	
	/**
	 * Calculate the normal of the piece from its azimuth and pitch
	 * @return Vec3f normal vector
	 */
	public Vec3f getNormal() {
		// Angles are in degrees. Roll is ignored, and the result is always unit length. For
		// example, azimuth 0 and pitch 0 give (0, 0, 1), azimuth 90 and pitch 0 give (-1, 0, 0),
		// and pitch 90 gives (0, 1, 0) for any azimuth.
		return new Vec3f(
				(float) (Math.sin(-Math.toRadians(azimuth)) * Math.cos(Math.toRadians(pitch))),
				(float) (Math.sin(Math.toRadians(pitch))),
				(float) (Math.cos(-Math.toRadians(azimuth)) * Math.cos(Math.toRadians(pitch))));
	}
	
	public float getPX() {
		return pX;
	}

	public float getPY() {
		return pY;
	}

	public float getPZ() {
		return pZ;
	}

	public float getSX() {
		return sX;
	}

	public float getSY() {
		return sY;
	}

	public float getSZ() {
		return sZ;
	}

	public float getAzimuth() {
		return azimuth;
	}

	public float getPitch() {
		return pitch;
	}

	public float getRoll() {
		return roll;
	}

}
