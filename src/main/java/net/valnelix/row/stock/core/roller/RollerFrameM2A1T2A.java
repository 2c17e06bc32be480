/*
 * Positions a body that rests on two single axles plus one two-axle truck. Each tick the frame's
 * pose from the start of the tick places three points along its Z axis. The axles and the truck
 * are set on those points and updated. The frame's new position and angles are then taken from the
 * two axles alone. The truck follows the frame but never steers or lifts it, and the slope and
 * track checks ask only the axles.
 */
package net.valnelix.row.stock.core.roller;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.valnelix.row.common.math.rota.RotaVec;

// 2 axles + 1 two-axle truck
public class RollerFrameM2A1T2A extends RollerFrame
{
	/**
	 * Z offsets of the front and rear axles; shiftBase, their difference, is a divisor in onUpdate
	 * and must not be zero.
	 */
	public final float shiftFront;
	public final float shiftRear;
	public final float shiftBase;
	public RollerFrame2A truck;
	public RollerAxle axleFront;
	public RollerAxle axleRear;
	/**
	 * Frame-relative attachment points at distTruck, distFrontAxle and distRearAxle on Z.
	 */
	public RotaVec truckPos;
	public RotaVec axleFrontPos;
	public RotaVec axleRearPos;
	
	public RollerFrameM2A1T2A(World world, float posX, float posY, float posZ, float azimuth,
			float zenith, float radius,
			float distFrontAxle, float distRearAxle, float boggiePos,
			float distTruck, float backThroughTruck, float frontThroughTruck)
	{
		this.world = world;
		this.posX = posX;
		this.posY = posY;
		this.posZ = posZ;
		this.azimuth = azimuth;
		this.zenith = zenith;
		this.posXPrev = posX;
		this.posYPrev = posY;
		this.posZPrev = posZ;
		this.azimuthPrev = azimuth;
		this.zenithPrev = zenith;
		this. shiftFront = distFrontAxle;
		this.shiftRear = distRearAxle;
		this.shiftBase = distFrontAxle - distRearAxle;
		this.truckPos = new RotaVec(this, 0, 0, distTruck);
		this.axleFrontPos = new RotaVec(this, 0, 0, distFrontAxle);
		this.axleRearPos = new RotaVec(this, 0, 0, distRearAxle);
		this.truck = new RollerFrame2A(world, truckPos, azimuth, zenith, radius, backThroughTruck, frontThroughTruck, 0.0625F);
		this.axleFront = new RollerAxle(world, axleFrontPos, radius, radius + 0.0625F, azimuth, zenith);
		this.axleRear = new RollerAxle(world, axleRearPos, radius, radius + 0.0625F, azimuth, zenith);
		// jointPos sits boggiePos up the frame's Y axis and is refreshed at the end of onUpdate.
		this.jointPos = new RotaVec(this, 0, boggiePos, 0);
	}

	@Override
	public boolean isOnSlope()
	{
		return axleRear.isOnSlope() || axleFront.isOnSlope();
	}

	@Override
	public boolean isOnTrack()
	{
		return axleRear.isOnTrack() || axleFront.isOnTrack();
	}

	/**
	 * Truck heading, separate from the axle headings and from the frame's azimuth.
	 */
	public float getTruckAzimuth()
	{
		return truck.azimuth;
	}

	@Override
	public float getFrontAzimuth()
	{
		return axleFront.azimuth;
	}

	@Override
	public float getRearAzimuth()
	{
		return axleRear.azimuth;
	}

	@Override
	public void onUpdate()
	{
		this.posXPrev = this.posX;
		this.posYPrev = this.posY;
		this.posZPrev = this.posZ;
		this.azimuthPrev = this.azimuth;
		this.zenithPrev = this.zenith;
		// FIRST: update children
		truckPos.onUpdate();
		axleFrontPos.onUpdate();
		axleRearPos.onUpdate();
		truck.setPosition(truckPos);
		// The axles receive the frame's azimuth and zenith, which at this point still hold last
		// tick's values.
		axleFront.setPosition(axleFrontPos, azimuth, zenith);
		axleRear.setPosition(axleRearPos, azimuth, zenith);
		truck.onUpdate();
		axleFront.onUpdate();
		axleRear.onUpdate();
		// SECOND: vector from rear axle to front axle (along the frame)
		float deltaX = axleFront.posX - axleRear.posX;
		float deltaY = axleFront.posY - axleRear.posY;
		float deltaZ = axleFront.posZ - axleRear.posZ;
		// THIRD: place the frame origin on the line through both axles
		float finalX = axleRear.posX - deltaX * shiftRear / shiftBase;
		float finalY = axleRear.posY - deltaY * shiftRear / shiftBase;
		float finalZ = axleRear.posZ - deltaZ * shiftRear / shiftBase;
		// get the projection of the split vector along the XZ plane
		this.setPosition(finalX, finalY, finalZ);
		float horizontal = (float) Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
		// arctangent of slopes gives equivalent angles
		this.azimuth = (float) -Math.toDegrees(Math.atan2(deltaX, deltaZ));
		this.zenith = (float) -Math.toDegrees(Math.atan2(deltaY, horizontal));
		
		jointPos.onUpdate();
	}

	@Override
	public void forceRotations(float forcedAzi, float forcedZen)
	{
		// Current and previous angles are set alike and passed to the truck; the axles pick up the
		// new angles from the frame on the next onUpdate.
		this.azimuthPrev = forcedAzi;
		this.azimuth = forcedAzi;
		this.zenithPrev = forcedZen;
		this.zenith = forcedZen;
		truck.forceRotations(forcedAzi, forcedZen);
	}

	@Override
	public void forceRotations(Entity onboard)
	{
		// Passes the entity's two rotation fields as azimuth and zenith.
		this.forceRotations(onboard.field_70177_z, onboard.field_70125_A);
	    truck.forceRotations(azimuth, zenith);
	}

}
