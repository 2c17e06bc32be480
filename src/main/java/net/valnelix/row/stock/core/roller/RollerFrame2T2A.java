/*
 * Positions a rolling-stock body carried on two two-axle trucks. Each tick, onUpdate saves the old
 * pose and refreshes two joint points fixed on the frame's Z axis. It hands those points to the
 * trucks and lets each truck settle. It then rebuilds the frame's position, azimuth and zenith
 * from the line between the trucks' own joint points. The trucks thus decide the frame's pose,
 * while the frame only tells them where to sit.
 */
package net.valnelix.row.stock.core.roller;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.common.client.util.UtilModels;
import net.valnelix.row.common.math.rota.RotaVec;
import net.valnelix.row.stock.core.RollingStock;

public class RollerFrame2T2A extends RollerFrame
{
	/**
	 * Z offsets of the front and rear truck joints; shiftBase, their difference, is a divisor in
	 * onUpdate, so equal offsets would turn every coordinate into infinity or NaN.
	 */
	public final float shiftFront;
	public final float shiftRear;
	public final float shiftBase;
	public RollerFrame2A truckFront;
	public RollerFrame2A truckRear;
	public RotaVec jointFrontPos;
	public RotaVec jointRearPos;
	
	public RollerFrame2T2A(World world, float posX, float posY, float posZ, float azimuth, float zenith, float radius, float distFront, float distRear, float boggiePos, float truckBase, float truckJointY)
	{
		// Previous pose starts equal to the current one, so the first tick does not start from
		// zeros.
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
		this.shiftFront = distFront;
		this.shiftRear = distRear;
		this.shiftBase = distFront - distRear;
		this.jointFrontPos = new RotaVec(this, 0, 0, distFront);
		this.jointRearPos = new RotaVec(this, 0, 0, distRear);
		// Both trucks get identical settings, with the truckBase / 2 pair passed symmetrically as
		// plus and minus.
		this.truckFront = new RollerFrame2A(world, jointFrontPos, azimuth, zenith, radius, truckBase / 2, -truckBase / 2, truckJointY);
		this.truckRear = new RollerFrame2A(world, jointRearPos, azimuth, zenith, radius, truckBase / 2, -truckBase / 2, truckJointY);
		// jointPos sits boggiePos up the frame's Y axis.
		this.jointPos = new RotaVec(this, 0, boggiePos, 0);
	}

	@Override
	public void onUpdate()
	{
		posXPrev = posX;
		posYPrev = posY;
		posZPrev = posZ;
		azimuthPrev = azimuth;
		zenithPrev = zenith;
		// Joint points are refreshed while the frame still holds last tick's pose; the trucks
		// update only after setExternally, so they work from the new joint positions.
		jointFrontPos.onUpdate();
		jointRearPos.onUpdate();
		truckFront.setExternally(jointFrontPos);
		truckRear.setExternally(jointRearPos);
		truckFront.onUpdate();
		truckRear.onUpdate();
		
		float deltaX = truckFront.jointPos.getX() - truckRear.jointPos.getX();
		float deltaY = truckFront.jointPos.getY() - truckRear.jointPos.getY();
		float deltaZ = truckFront.jointPos.getZ() - truckRear.jointPos.getZ();
		// With distFront 4 and distRear -4 (shiftBase 8) this gives rear + delta * 4/8, the
		// midpoint; with 6 and -2 it gives rear + delta/4.
		float finalX = truckRear.jointPos.getX() - deltaX * shiftRear / shiftBase;
		float finalY = truckRear.jointPos.getY() - deltaY * shiftRear / shiftBase;
		float finalZ = truckRear.jointPos.getZ() - deltaZ * shiftRear / shiftBase;
		
		this.setPosition(finalX, finalY, finalZ);
		float horizontal = (float) Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
		// Delta along +Z gives azimuth 0 and along +X gives -90; a front joint higher than the
		// rear gives a negative zenith.
		this.azimuth = (float) -Math.toDegrees(Math.atan2(deltaX, deltaZ));
		this.zenith = (float) -Math.toDegrees(Math.atan2(deltaY, horizontal));
		
		// Refreshed last, so it follows the pose just computed.
		jointPos.onUpdate();
	}
	
	@Override
    public void forceRotations(float forcedAzi, float forcedZen)
    {
    	this.azimuthPrev = forcedAzi;
        this.azimuth = forcedAzi;
        this.zenithPrev = forcedZen;
        this.zenith = forcedZen;
        truckFront.forceRotations(forcedAzi, forcedZen);
    	truckRear.forceRotations(forcedAzi, forcedZen);
    }
	
	@Override
    public void forceRotations(Entity onboard)
    {
    	// Passes the entity's two rotation fields as azimuth and zenith.
    	forceRotations(onboard.field_70177_z, onboard.field_70125_A);
    }
	
	@Override
	public float getFrontAzimuth()
	{
		return truckFront.azimuth;
	}
	
	@Override
	public float getRearAzimuth()
	{
		return truckRear.azimuth;
	}
	
	@Override
	public boolean isOnSlope()
	{
		return truckRear.isOnSlope() || truckFront.isOnSlope();
	}
	
	@Override
	public boolean isOnTrack()
	{
		return truckRear.isOnTrack() || truckFront.isOnTrack();
	}
	
	@SideOnly(Side.CLIENT)
	public void renderVectors(RollingStock onboard, float partialTime)
	{
		UtilModels.doAxes(0, 0, 0, 1.5F, 15);
		UtilModels.doAxes(this, partialTime, onboard, -0.7F, 7);
		
		UtilModels.doAxes(jointFrontPos, partialTime, onboard, 1.0F, 10);
		UtilModels.doAxes(jointRearPos, partialTime, onboard, 1.0F, 10);
		
		UtilModels.doAxes(truckFront.jointPos, partialTime, onboard, -0.5F, 7);
		UtilModels.doAxes(truckFront, partialTime, onboard, 0.25F, 7);
		UtilModels.doAxes(truckFront.axleFrontPos, partialTime, onboard, 0.4F, 4);
		UtilModels.doAxes(truckFront.axleFront, onboard, -0.4F, 4);
		UtilModels.doAxes(truckFront.axleRearPos, partialTime, onboard, 0.4F, 4);
		UtilModels.doAxes(truckFront.axleRear, onboard, -0.4F, 4);
		
		UtilModels.doAxes(truckRear.jointPos, partialTime, onboard, -0.5F, 7);
		UtilModels.doAxes(truckRear, partialTime, onboard, 0.25F, 7);
		UtilModels.doAxes(truckRear.axleFrontPos, partialTime, onboard, 0.4F, 4);
		UtilModels.doAxes(truckRear.axleFront, onboard, -0.4F, 4);
		UtilModels.doAxes(truckRear.axleRearPos, partialTime, onboard, 0.4F, 4);
		UtilModels.doAxes(truckRear.axleRear, onboard, -0.4F, 4);
	}
}
