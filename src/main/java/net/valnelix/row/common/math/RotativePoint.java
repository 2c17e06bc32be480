/*
 * Turns an offset given relative to an anchor (an entity, a roller frame or a roller axle) into
 * world coordinates. onUpdate converts the offset to spherical angles, adds the anchor's angles
 * and rebuilds a rotated offset from them. It then adds that offset to the anchor position. The
 * getters only return what the last onUpdate stored, so onUpdate must run before reading them.
 * Only one anchor is used, checked in the order carrier, frame, axle.
 */
package net.valnelix.row.common.math;

import net.minecraft.entity.Entity;
import net.valnelix.row.stock.core.roller.RollerAxle;
import net.valnelix.row.stock.core.roller.RollerFrame;

public class RotativePoint {
	
	private Entity carrier;
	private RollerFrame frame;
	private RollerAxle axle;
	
	/**
	 * The *in values are the offset as given, the *out values are the rotated offset, pos* is the
	 * anchor position and abs* is pos plus the rotated offset; abs*prev hold the abs* values from
	 * the call before; angles are in radians.
	 */
	private float relXin, relYin, relZin, relXout, relYout, relZout, posX, posY, posZ, absX, absY, absZ, absXprev, absYprev, absZprev, relAzimuth, relZenith, absAzimuth, absZenith;
	private boolean followZenith;
	
	//Creates rotative point relative to center of an Entity (clock-wise rotation / part of the right hand rule), with inputs of x,y,z and follow zenith?
	public RotativePoint(Entity entity, float relativeX, float relativeY, float relativeZ, boolean followZenith) {
		if(entity != null) {this.carrier=entity;}
		this.relXin = relativeX;
		this.relYin = relativeY;
		this.relZin = relativeZ;
		this.absAzimuth = 0;
		this.absZenith = 0;
		this.followZenith = followZenith;
	}
	
	//Creates rotative point relative to center of a RollerFrame (clock-wise rotation / part of the right hand rule), with inputs of x,y,z and follow zenith?
	public RotativePoint(RollerFrame frame, float relativeX, float relativeY, float relativeZ, boolean followZenith) {
		// Passing a null Entity leaves carrier null, so onUpdate skips the carrier branch and
		// reaches the frame.
		this((Entity)null, relativeX, relativeY, relativeZ, followZenith);
		if(frame != null) {this.frame=frame;}
	}
	
	//Creates rotative point relative to center of a RollerAxle (clock-wise rotation / part of the right hand rule), with inputs of x,y,z and follow zenith?
	public RotativePoint(RollerAxle axle, float relativeX, float relativeY, float relativeZ, boolean followZenith) {
		this((Entity)null, relativeX, relativeY, relativeZ, followZenith);
		if(axle != null) {this.axle=axle;}
	}
	
	public void onUpdate() {
		float radius=(float)Math.sqrt(this.relXin*this.relXin + this.relYin*this.relYin + this.relZin*this.relZin);
		this.relAzimuth=(float)(-Math.atan2(this.relXin, this.relZin));
		this.absAzimuth=this.relAzimuth;
		this.relZenith=(float)(-Math.atan2(this.relYin, Math.sqrt(this.relXin*this.relXin + this.relZin*this.relZin)));
		this.absZenith=this.relZenith;
		
		// With no anchor, pos* comes only from setPosition and the angles stay at the relative
		// values set above.
		if(this.carrier!=null) {
			this.posX=(float)carrier.field_70165_t;
			this.posY=(float)carrier.field_70163_u;
			this.posZ=(float)carrier.field_70161_v;
			this.absAzimuth+=Math.toRadians(carrier.field_70177_z);
			// The zenith sign flips when |relAzimuth| > pi/2, that is when relZin < 0, so a pitch
			// moves points ahead of and behind the centre in opposite vertical directions.
			if(this.followZenith) {this.absZenith+=Math.toRadians(carrier.field_70125_A)*(Math.abs(this.relAzimuth)>Math.PI/2d ? -1f : 1f);}
			
		} else if(this.frame!=null) {
			this.posX=frame.posX;
			this.posY=frame.posY;
			this.posZ=frame.posZ;
			this.absAzimuth+=Math.toRadians(frame.azimuth);
			if(this.followZenith) {this.absZenith+=Math.toRadians(frame.zenith)*(Math.abs(this.relAzimuth)>Math.PI/2d ? -1f : 1f);}
			
		} else if(axle!=null) {
			this.posX=axle.posX;
			this.posY=axle.posY;
			this.posZ=axle.posZ;
			this.absAzimuth+=Math.toRadians(axle.azimuth);
			if(this.followZenith) {this.absZenith+=Math.toRadians(axle.zenith)*(Math.abs(this.relAzimuth)>Math.PI/2d ? -1f : 1f);}
			
		}
		
		this.relXout=(float)(-radius * Math.sin(absAzimuth) * Math.cos(absZenith));
		this.relYout=(float)(-radius * Math.sin(absZenith));
		this.relZout=(float)(radius * Math.cos(absAzimuth) * Math.cos(absZenith));
		
		// The previous values are saved before being overwritten; on the first call they are all
		// 0.
		this.absXprev=this.absX;
		this.absYprev=this.absY;
		this.absZprev=this.absZ;
		this.absX=this.posX + this.relXout;
		this.absY=this.posY + this.relYout;
		this.absZ=this.posZ + this.relZout;
	}

	public void setPosition(float x,float y,float z) {
		posX=x;
		posY=y;
		posZ=z;
	}

	/**
	 * The az and zn given here are replaced by the relative angles on the next onUpdate.
	 */
	public void setPosition(float x,float y,float z,float az,float zn) {
		posX=x;
		posY=y;
		posZ=z;
		absAzimuth=az;
		absZenith=zn;
	}
	
	//Getters
	public float getRelXout() {return relXout;}
	public float getRelYout() {return relYout;}
	public float getRelZout() {return relZout;}
	public float getX() {return this.absX;}
	public float getY() {return this.absY;}
	public float getZ() {return this.absZ;}
	public float getXprev() {return this.absXprev;}
	public float getYprev() {return this.absYprev;}
	public float getZprev() {return this.absZprev;}
	public float getRelXin() {return relXin;}
	public float getRelYin() {return relYin;}
	public float getRelZin() {return relZin;}
	
	/**
	 * These setters change the input offset only; outputs change at the next onUpdate.
	 */
	public void setRelXin(float rX) {relXin = rX;}
	public void setRelYin(float rY) {relYin = rY;}
	public void setRelZin(float rZ) {relZin = rZ;}
	public void setFollowZenith(boolean bool) {followZenith=bool;}
}
