/*
 * Base for a moving frame that holds a position and azimuth/zenith angles, plus previous-tick
 * copies used for interpolation. It also acts as the origin and angles for RotaVec points attached
 * to it. Subclasses supply the update step, track and slope queries, and forced rotations; this
 * class supplies setters, getters and placement by the joint point. setExternally shifts the frame
 * so that jointPos, a point fixed relative to the frame, lands on a target.
 */
package net.valnelix.row.stock.core.roller;

import javax.vecmath.Vector3f;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.valnelix.row.common.math.UtilMath;
import net.valnelix.row.common.math.rota.IRotaAngles;
import net.valnelix.row.common.math.rota.IRotaOrigin;
import net.valnelix.row.common.math.rota.RotaVec;

public abstract class RollerFrame implements IRotaOrigin, IRotaAngles {
	public World world;

	public float posX;
	public float posY;
	public float posZ;

	public float azimuth;
	public float zenith;

	/**
	 * Previous-tick pose. The subclasses shown copy the current pose here at the start of
	 * onUpdate; setPosition does not touch these fields.
	 */
	public float posXPrev;
	public float posYPrev;
	public float posZPrev;

	public float azimuthPrev;
	public float zenithPrev;

	public abstract boolean isOnSlope();

	public abstract boolean isOnTrack();

	public abstract float getFrontAzimuth();

	public abstract float getRearAzimuth();

	public abstract void onUpdate();

	public abstract void forceRotations(float angle, float pitch);

	public abstract void forceRotations(Entity e);

	/**
	 * Point attached to this frame. The subclasses shown create it in their constructors, and
	 * setExternally needs it to be set.
	 */
	public RotaVec jointPos;

	// Moves the frame so that its joint point lands on the given position
	public void setExternally(float ex, float ey, float ez) {
		// Refreshes the joint's world position from the current pose first. With the joint at
		// (1,0,0) and a target of (3,0,0), the frame shifts by +2 on x.
		jointPos.onUpdate();
		double dx = ex - jointPos.getX();
		double dy = ey - jointPos.getY();
		double dz = ez - jointPos.getZ();
		this.addPosition(dx, dy, dz);
		// Refreshes again so later reads of jointPos reflect the moved frame.
		jointPos.onUpdate();
	}

	public void setExternally(RotaVec ex) {
		// The target is refreshed first so its coordinates match its own origin's current pose.
		ex.onUpdate();
		setExternally(ex.getX(), ex.getY(), ex.getZ());
	}

	public void setExternally(Entity e) {
		// Passes three double fields of the entity, narrowed to float, as the target point.
		setExternally((float)e.field_70165_t, (float)e.field_70163_u, (float)e.field_70161_v);
	}

	public void addPosition(float x, float y, float z) {
		this.setPosition(this.posX + x, this.posY + y, this.posZ + z);
	}

	public void addPosition(double x, double y, double z) {
		this.setPosition(this.posX + x, this.posY + y, this.posZ + z);
	}

	public void checkPosition(double x, double y, double z) {

		// Prints the difference between the stored position and the given point to standard output
		// and changes no state.
		double dx = this.posX - x;
		double dy = this.posY - y;
		double dz = this.posZ - z;
		System.out.printf("dx: %f dy: %f dz: %f\n", dx, dy, dz);
	}

	public void setPosition(double x, double y, double z) {
		// Stored as float, so double inputs lose precision.
		posX = (float) x;
		posY = (float) y;
		posZ = (float) z;
	}

	public void setPosition(float x, float y, float z) {
		this.posX = x;
		this.posY = y;
		this.posZ = z;
	}

	

	public void setRotations(float az, float ze) {
		// Current angles move into the previous ones before the new values are stored, so two
		// calls in one tick drop the first angles from interpolation.
		this.azimuthPrev = azimuth;
		this.zenithPrev = zenith;
		this.azimuth = az;
		this.zenith = ze;
	}

	public void setRotations(Entity e) {
		this.setRotations(e.field_70177_z, e.field_70125_A);
	}

	public void setPosition(Vector3f pos) {
		setPosition(pos.x, pos.y, pos.z);
	}

	public void setPosition(RotaVec pos) {
		setPosition(pos.getX(), pos.getY(), pos.getZ());
	}

	public void setPosition(float x, float y, float z, float az, float ze) {
		// Position first, then rotations; only the rotations also update their previous values.
		setPosition(x, y, z);
		setRotations(az, ze);
	}

	public void setPosition(Vector3f pos, float az, float ze) {
		setPosition(pos);
		setRotations(az, ze);
	}

	public void setPosition(RotaVec pos, float az, float ze) {
		setPosition(pos);
		setRotations(az, ze);
	}

	@Override
	public float getX() {
		return this.posX;
	}

	@Override
	public float getY() {
		return this.posY;
	}

	@Override
	public float getZ() {
		return this.posZ;
	}

	@Override
	public float getRotaAzimuth() {
		return this.azimuth;
	}

	@Override
	public float getRotaZenith() {
		return this.zenith;
	}

	public float getXInp(float partial) {
		// UtilMath.inp receives the current value first, then the previous one, then the partial
		// tick.
		return UtilMath.inp(this.posX, this.posXPrev, partial);
	}

	public float getYInp(float partial) {
		return UtilMath.inp(this.posY, this.posYPrev, partial);
	}

	public float getZInp(float partial) {
		return UtilMath.inp(this.posZ, this.posZPrev, partial);
	}
}
