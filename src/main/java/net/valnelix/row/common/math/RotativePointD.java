package net.valnelix.row.common.math;

import net.minecraft.entity.Entity;
import net.valnelix.row.stock.core.roller.RollerAxle;
import net.valnelix.row.stock.core.roller.RollerFrame;

/**
 * Double-precision variant with its own convention: azimuth runs from +X toward +Z, and a positive
 * zenith raises the point above the horizontal.
 */
public class RotativePointD {
	
	private Entity carrier;
	private RollerFrame frame;
	private RollerAxle axle;
	
	private double relX, relY, relZ, posX, posY, posZ, absX, absY, absZ, azimuth, zenith;
	private boolean followZenith;
	
	//Creates rotative point relative to center of an Entity (clock-wise rotation / part of the right hand rule), with inputs of x,y,z and follow zenith?
	public RotativePointD(Entity entity, double relativeX, double relativeY, double relativeZ, boolean followZenith) {
		if(entity != null) {this.carrier=entity;}
		this.relX = relativeX;
		this.relY = relativeY;
		this.relZ = relativeZ;
		this.azimuth = 0;
		this.zenith = 0;
		this.followZenith = followZenith;
	}
	
	//Creates rotative point relative to center of a RollerFrame (clock-wise rotation / part of the right hand rule), with inputs of x,y,z and follow zenith?
	public RotativePointD(RollerFrame frame, double relativeX, double relativeY, double relativeZ, boolean followZenith) {
		this((Entity)null, relativeX, relativeY, relativeZ, followZenith);
		if(frame != null) {this.frame=frame;}
	}
	
	//Creates rotative point relative to center of a RollerAxle (clock-wise rotation / part of the right hand rule), with inputs of x,y,z and follow zenith?
	public RotativePointD(RollerAxle axle, double relativeX, double relativeY, double relativeZ, boolean followZenith) {
		this((Entity)null, relativeX, relativeY, relativeZ, followZenith);
		if(axle != null) {this.axle=axle;}
	}
	
	/**
	 * As in RotativePoint, zenith is rebuilt from the relative point on each call; followZenith
	 * adds the anchor's zenith to it.
	 */
	public void onUpdate() {
		double radius=Math.sqrt(this.relX*this.relX + this.relY*this.relY + this.relZ*this.relZ);
		
		if(this.carrier!=null) {
			this.posX=carrier.field_70165_t;
			this.posY=carrier.field_70163_u;
			this.posZ=carrier.field_70161_v;
			// Example: relX=1, relZ=0 and a yaw of 90 degrees give azimuth pi/2, which moves the
			// point from +X to +Z of the center.
			this.azimuth=Math.atan2(this.relZ, this.relX) + Math.toRadians(carrier.field_70177_z);
			this.zenith=Math.atan2(this.relY, Math.sqrt(this.relX*this.relX + this.relZ*this.relZ)) + (this.followZenith ? Math.toRadians(carrier.field_70125_A) : 0);
			
		} else if(this.frame!=null) {
			this.posX=frame.posX;
			this.posY=frame.posY;
			this.posZ=frame.posZ;
			this.azimuth=Math.atan2(this.relZ, this.relX) + Math.toRadians(frame.azimuth);
			this.zenith=Math.atan2(this.relY, Math.sqrt(this.relX*this.relX + this.relZ*this.relZ)) + (this.followZenith ? Math.toRadians(frame.zenith) : 0);
			
		} else if(axle!=null) {
			this.posX=axle.posX;
			this.posY=axle.posY;
			this.posZ=axle.posZ;
			this.azimuth=Math.atan2(this.relZ, this.relX) + Math.toRadians(axle.azimuth);
			this.zenith=Math.atan2(this.relY, Math.sqrt(this.relX*this.relX + this.relZ*this.relZ)) + (this.followZenith ? Math.toRadians(axle.zenith) : 0);
			
		} else {
			// With no anchor, the position comes from setPosition, but azimuth and zenith are still
			// rebuilt here, discarding the az and zn passed there.
			this.azimuth=Math.atan2(this.relZ, this.relX);
			this.zenith=Math.atan2(this.relY, Math.sqrt(this.relX*this.relX + this.relZ*this.relZ));
		}
		
		this.absX=this.posX + radius*Math.cos(azimuth) * Math.cos(zenith);
		this.absY=this.posY + radius*Math.sin(zenith);
		this.absZ=this.posZ + radius*Math.sin(azimuth) * Math.cos(zenith);
	}

	public void setPosition(double x,double y,double z) {
		posX=x;
		posY=y;
		posZ=z;
	}
	
	public void setPosition(double x,double y,double z,double az,double zn) {
		posX=x;
		posY=y;
		posZ=z;
		azimuth=az;
		zenith=zn;
	}
	
	//Getters
	public double getX() {return absX;}
	public double getY() {return absY;}
	public double getZ() {return absZ;}
	public double getRelX() {return relX;}
	public double getRelY() {return relY;}
	public double getRelZ() {return relZ;}
	
	/**
	 * These setters take float and widen it to double, so values set here carry only float
	 * precision.
	 */
	public void setRelX(float rX) {relX = rX;}
	public void setRelY(float rY) {relY = rY;}
	public void setRelZ(float rZ) {relZ = rZ;}
	public void setFollowZenith(boolean bool) {followZenith=bool;}
}
