/*
 * Two-axle frame. Front and rear RollerAxle sit at fixed offsets along the frame's local z axis.
 * Each update places them from the frame's pose and lets each one move itself; the frame's
 * position and angles are then rebuilt from where the axles ended up. The divisions by shiftBase
 * need shiftFront and shiftRear to differ.
 */
package net.valnelix.row.stock.core.roller;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.valnelix.row.common.math.rota.RotaVec;

public class RollerFrame2A extends RollerFrame{
	public RollerAxle axleFront;
	public RollerAxle axleRear;

	/**
	 * Axle offsets along local z. shiftBase is front minus rear, so 2.5 and -2.5 give 5.
	 */
	public final float shiftFront;
	public final float shiftRear;
	public final float shiftBase;

	public RotaVec axleFrontPos;
	public RotaVec axleRearPos;

	public RollerFrame2A(World world, RotaVec pos, float angle, float zenith, float radius, float shiftFront, float shiftRear, float yPosRotaVec) {
			this(world, pos.getX(), pos.getY(), pos.getZ(), angle, zenith, radius, shiftFront, shiftRear, yPosRotaVec);
	}

	public RollerFrame2A(World worldIn, float x, float y, float z, float angle, float zenith, float radius, float shiftFront, float shiftRear, float yPosRotaVec) {
		this.world = worldIn;
		this.posX = x;
		this.posY = y;
		this.posZ = z;
		this.azimuth = angle;
		this.zenith = zenith;
		this.posXPrev = x;
		this.posYPrev = y;
		this.posZPrev = z;
		this.azimuthPrev = angle;
		this.zenithPrev = zenith;

		this.shiftFront = shiftFront;
		this.shiftRear = shiftRear;
		this.shiftBase = shiftFront - shiftRear;

		// Axle anchor points in frame-local coordinates; the joint sits at local height
		// yPosRotaVec above the origin.
		axleFrontPos = new RotaVec(this, 0, 0, shiftFront);
		axleRearPos = new RotaVec(this, 0, 0, shiftRear);

		axleFront =  new RollerAxle(world, axleFrontPos, radius, radius + 0.0625F, angle, zenith);
		axleRear =  new RollerAxle(world, axleRearPos, radius, radius + 0.0625F, angle, zenith);
		jointPos = new RotaVec(this, 0, yPosRotaVec, 0);
	}

	public void onUpdate() {
		this.posXPrev = this.posX;
		this.posYPrev = this.posY;
		this.posZPrev = this.posZ;

		this.azimuthPrev = this.azimuth;
		this.zenithPrev = this.zenith;

		// Refreshes the anchors from the current pose before handing them to the axles.
		this.axleFrontPos.onUpdate();
		this.axleRearPos.onUpdate();

		this.axleFront.setPosition(axleFrontPos, this.azimuth, this.zenith);
		this.axleRear.setPosition(axleRearPos, this.azimuth, this.zenith);

		this.axleFront.onUpdate();
		this.axleRear.onUpdate();

		// Vector from the rear axle to the front axle after both have moved.
		double dx = axleFront.posX - axleRear.posX;
		double dy = axleFront.posY - axleRear.posY;
		double dz = axleFront.posZ - axleRear.posZ;

		// Frame origin lies on the line through both axles, at the rear axle's offset
		double px = axleRear.posX - dx * shiftRear / this.shiftBase;
		// Example: with shiftRear -2.5, shiftBase 5, the rear axle at z 0 and the front axle at z
		// 5, pz = 0 - 5 * -2.5 / 5 = 2.5, midway between the axles.
		double py = axleRear.posY - dy * shiftRear / this.shiftBase;
		double pz = axleRear.posZ - dz * shiftRear / this.shiftBase;

		this.setPosition(px, py, pz);

		// Horizontal length of the axle vector, so zenith is a slope angle independent of heading.
		double h = Math.sqrt(dx * dx + dz * dz);
		// Axles aligned along +z give 0 degrees; front lying along +x gives atan2(dx, 0) = 90
		// degrees, negated to -90.
		this.azimuth = - (float)Math.toDegrees(Math.atan2(dx, dz));
		// Negated, so a front axle higher than the rear (dy > 0) gives a negative zenith.
		this.zenith = - (float)Math.toDegrees(Math.atan2(dy, h));

		jointPos.onUpdate();
	}

	@Override
	public void forceRotations(float angle, float pitch) {
		// Current and previous angles are set together, and both axles get the same angles, so
		// nothing interpolates across the forced turn.
		this.azimuthPrev = this.azimuth = angle;
		this.zenithPrev = this.zenith = pitch;

		axleRear.forceRotations(angle, pitch);
		axleFront.forceRotations(angle, pitch);
	}

	@Override
	public void forceRotations(Entity e) {
		this.forceRotations(e.field_70177_z, e.field_70125_A);
	}

	@Override
	public float getFrontAzimuth() {
		return axleFront.azimuth;
	}

	@Override
	public float getRearAzimuth() {
		return axleRear.azimuth;
	}

	public boolean isOnSlope() {
		// True if either axle reports a slope.
		return axleRear.isOnSlope() || axleFront.isOnSlope();
	}

	public boolean isOnTrack() {
		// True if either axle reports being on track.
		return axleRear.isOnTrack() || axleFront.isOnTrack();
	}
}
