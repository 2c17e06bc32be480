/*
 * Defines a two-truck tender car with three rider spots and link-and-pin couplers. init builds the
 * RollerFrame2T2A, derives each coupler's height from the frame geometry and the coupler type, and
 * hangs a link point off each coupler. updateBB turns the two outer rider spots and the two
 * couplers into axis-aligned boxes. The boxes are refreshed at construction, in func_70030_z and
 * in updateUnits, after the positions they read have moved. Mounting puts a passenger into the
 * slot given by nextPass.
 */
package net.valnelix.row.stock.fleet.car;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.valnelix.row.common.math.UtilMath;
import net.valnelix.row.common.math.rota.RotaVec;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.enumeration.EnumCoupler;
import net.valnelix.row.stock.core.plugin.IDriveableTruck;
import net.valnelix.row.stock.core.roller.RollerFrame;
import net.valnelix.row.stock.core.roller.RollerFrame2T2A;

public class CarBrigadetender extends RollingStock {

	public RollerFrame2T2A frame;
	
	public RotaVec driverPos, dismountPos;
	public RotaVec driverPosRear, driverPosFront;
	
	public RotaVec couplerLinkRear, couplerLinkFront;
	
	public AxisAlignedBB seatBoxRear, seatBoxFront;
	public AxisAlignedBB couplerBoxRear, couplerBoxFront;
	public float seatBoxRadius;
	public float couplerBoxRadius;
	
	public int nextPass;
	
	public float stockRadius;
	
	public CarBrigadetender(World world) {
		super(world);
		
		rearCouplerShift = 3.4375F;
		frontCouplerShift = 3.4375F;

		this.wheelRadii = new float[] { 0.28125F, 0.28125F };
		
		this.seatBoxRadius = 0.375F;
		this.stockRadius = 3.75F;
		this.couplerBoxRadius = 0.1875F;
				
		driverPos = new RotaVec(this, 0.1875F, 0.25F, 0F);
		driverPosRear = new RotaVec(this, 0.1875F, 1.125F, 3.0F);
		driverPosFront = new RotaVec(this, -0.1875F, 1.125F, -3.0F);
		dismountPos = new RotaVec(this, -2.5F, 0.125F, 0F);		
		
		init();
		// Must follow init, because updateBB reads the coupler points that init creates.
		this.updateBB();
	}
	
	public void init() {
		super.init();
		frame = new RollerFrame2T2A(this.field_70170_p, (float) field_70165_t, (float) field_70163_u, (float) field_70161_v, this.field_70177_z, this.field_70125_A, 0.28125F, 1.84375F, -1.84375F, 0.59375F, 0.9375F, 0.0F);
		
		// Height of the coupler relative to the body: it drops by the axle radius and the two
		// joint heights, then rises by the coupler type's height. It reads the frame built just
		// above, so it must stay after the frame is assigned.
		float dyr = -(frame.truckRear.axleRear.radius + frame.truckRear.jointPos.getRelYIn() + frame.jointPos.getRelYIn()) + getCouplerRear().getHeight();
		float dyf = -(frame.truckFront.axleFront.radius + frame.truckFront.jointPos.getRelYIn() + frame.jointPos.getRelYIn()) + getCouplerFront().getHeight();
		
		// The coupler points are created here rather than in the constructor because they depend
		// on the frame. The rear one sits at minus rearCouplerShift on z, the front at plus
		// frontCouplerShift.
		this.couplerPosRear = new RotaVec(this, 0.0F, dyr, -this.rearCouplerShift);
		this.couplerPosFront = new RotaVec(this, 0.0F, dyf, this.frontCouplerShift);
		
		// Each link point is a child of its coupler. It is raised 0.15625 and moved 0.125 on z,
		// with the sign opposite to its coupler's offset, so it lies back toward the car's middle.
		couplerLinkRear = new RotaVec(couplerPosRear, 0.0F, 0.15625F, 0.125F);
		couplerLinkFront = new RotaVec(couplerPosFront, 0.0F, 0.15625F, -0.125F);
		
	}
	
	@Override public void func_70030_z() {
		super.func_70030_z();
		updateBB();
	}
	
	@Override public void func_70071_h_() {
		
		super.func_70071_h_();
		
	}
	
	@Override public void updateUnits() {
		super.updateUnits();
		
		// These fields are assigned only after super(world) returns, so the null guards keep an
		// updateUnits call made before then from failing. The box rebuild below runs only after
		// the points have moved.
		if (driverPosRear != null) driverPosRear.onUpdate();
		if (driverPosFront != null) driverPosFront.onUpdate();
		
		if (couplerLinkRear != null) couplerLinkRear.onUpdate();
		if (couplerLinkFront != null) couplerLinkFront.onUpdate();
		
		updateBB();
	}
	
	public void updateBB() {
		this.seatBoxFront = UtilMath.getAABB(this.driverPosFront, this.seatBoxRadius);
		this.seatBoxRear = UtilMath.getAABB(this.driverPosRear, this.seatBoxRadius);

		this.couplerBoxFront = UtilMath.getAABB(this.couplerPosFront, this.couplerBoxRadius);
		this.couplerBoxRear = UtilMath.getAABB(this.couplerPosRear, this.couplerBoxRadius);
	}	
	
	@Override
	public RotaVec getPositionForPassenger(Entity passenger) {
		// The slot lookup applies only when this instance implements IDriveableTruck and the
		// passenger rides it. Slot 0 gets driverPos, slot 1 the front spot and slot 2 the rear
		// spot; every other case falls back to driverPos.
		if(this instanceof IDriveableTruck && passenger.func_184187_bx() == this && this.func_184196_w(passenger)) {
			if(this.passengers.get(0) == passenger) {
				return this.driverPos;
			} else if(this.passengers.get(1) == passenger) {
				return this.driverPosFront;
			} else if(this.passengers.get(2) == passenger) {
				return this.driverPosRear;
			}
		}
		return this.driverPos;
	}
	
	@Override
	protected void func_184200_o(Entity passenger) {
		// Puts the entity in the slot indexed by nextPass. That index defaults to 0 and is left
		// for callers to set before mounting.
		this.addPassenger(this.nextPass, passenger);
	}
	
	@Override
	protected boolean func_184228_n(Entity entityIn) {
		return false;
	}

	@Override
	public boolean shouldRiderSit() {
		return true;
	}

	public RotaVec getDismountPosition(Entity passenger) {
		return dismountPos;
	}

	@Override
	public RollerFrame getFrame() {
		return this.frame;
	}

	@Override
	public EnumCoupler getCouplerFront() {
		return EnumCoupler.LinkNPinMining750;
	}

	@Override
	public EnumCoupler getCouplerRear() {
		return EnumCoupler.LinkNPinMining750;
	}

}
