/*
 * Single-axle frame whose pose follows one RollerAxle. Each update seeds the axle with the frame's
 * position, lets the axle move itself, then copies the axle's position and angles back to the
 * frame.
 */
package net.valnelix.row.stock.core.roller;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.valnelix.row.common.math.rota.RotaVec;

public class RollerFrame1A extends RollerFrame {
	public RollerAxle axle;

	public RollerFrame1A(World worldIn, float x, float y, float z, float angle, float pitch, float radius) {
		super();
		this.world = worldIn;

		this.posX = x;
		this.posY = y;
		this.posZ = z;
		this.azimuth = angle;
		this.zenith = pitch;

		this.posXPrev = x;
		this.posYPrev = y;
		this.posZPrev = z;
		this.azimuthPrev = angle;
		this.zenithPrev = pitch;

		// The axle gets the given radius and a second value 0.0625 larger. The joint point sits at
		// the frame origin.
		axle = new RollerAxle(worldIn, x, y, z, radius, radius + 0.0625F, angle, pitch);
		jointPos = new RotaVec(this, 0, 0, 0);
	}

	public void onUpdate() {
		// Stores last tick's pose before the axle moves the frame, so interpolation spans this
		// update.
		this.posXPrev = this.posX;
		this.posYPrev = this.posY;
		this.posZPrev = this.posZ;

		this.azimuthPrev = this.azimuth;
		this.zenithPrev = this.zenith;

		this.axle.setPosition(this.posX, this.posY, this.posZ);
		this.axle.onUpdate();

		this.setPosition(axle.posX, axle.posY, axle.posZ);

		this.azimuth = axle.azimuth;
		this.zenith = axle.zenith;
		// The joint is refreshed last, after the frame has taken the axle's final pose.
		this.jointPos.onUpdate();
	}

	public boolean isOnSlope() {
		return axle.isOnSlope();
	}

	public boolean isOnTrack() {
		return axle.isOnTrack();
	}

	/**
	 * With one axle, front and rear azimuth are the same.
	 */
	public float getFrontAzimuth() {
		return azimuth;
	}

	public float getRearAzimuth() {
		return azimuth;
	}

	@Override
	public void forceRotations(float angle, float pitch) {
		// Sets current and previous angles on both frame and axle, so nothing interpolates across
		// the forced turn.
		axle.azimuth = axle.azimuthPrev = azimuth = azimuthPrev = angle;
		axle.zenith = axle.zenithPrev = zenith = zenithPrev = pitch;
	}

	@Override
	public void forceRotations(Entity e) {
		forceRotations(e.field_70177_z, e.field_70125_A);
	}
}
