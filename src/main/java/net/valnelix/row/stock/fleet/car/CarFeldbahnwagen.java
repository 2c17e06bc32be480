/*
 * Defines a two-truck open car that exposes, through IDriveableTruck, a body-mounted driver spot,
 * one rider spot on each truck and the nextPass slot index that the interface reads and writes.
 * All three spots and the dismount point are rebuilt in init right after the frame, because the
 * truck spots are attached to the frame's trucks.
 */
package net.valnelix.row.stock.fleet.car;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.valnelix.row.common.math.rota.RotaVec;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.enumeration.EnumCoupler;
import net.valnelix.row.stock.core.plugin.IDriveableTruck;
import net.valnelix.row.stock.core.roller.RollerFrame;
import net.valnelix.row.stock.core.roller.RollerFrame2T2A;

public class CarFeldbahnwagen extends RollingStock implements IDriveableTruck {

	public RollerFrame2T2A frame;
	
	public RotaVec driverPos, dismountPos;
	public RotaVec driverPosRear, driverPosFront;
	
	public int nextPass;
	
	public CarFeldbahnwagen(World world) {
		super(world);
		
		rearCouplerShift = 5.0F;
		frontCouplerShift = 5.0F;

		this.wheelRadii = new float[] { 0.3125F, 0.3125F };		
		
		init();
	}
	
	@Override
	public void init() {
		super.init();
		frame = new RollerFrame2T2A(this.field_70170_p, (float) field_70165_t, (float) field_70163_u, (float) field_70161_v, this.field_70177_z, this.field_70125_A, 0.28125F, 3.40625F, -3.40625F, 1.0F, 1.125F, -0.25F);
		
		this.driverPos = new RotaVec(this, 0F, 0.0F, 0.75F);
		// These spots are anchored to the trucks rather than the body, so they must be recreated
		// each time init replaces the frame. The two are mirror images at z plus and minus
		// 0.71875, 0.46875 above their truck.
		this.driverPosRear = new RotaVec(frame.truckRear, 0.0F, 0.46875F, -0.71875F);
		this.driverPosFront = new RotaVec(frame.truckFront, 0.0F, 0.46875F, 0.71875F);
		
		dismountPos = new RotaVec(this, -2.5F, 0.125F, 0F);
	}
	
	@Override
	public RotaVec getDriverPos() {
		return this.driverPos;
	}

	@Override
	public RotaVec getDriverPosRear() {
		return this.driverPosRear;
	}

	@Override
	public RotaVec getDriverPosFront() {
		return this.driverPosFront;
	}

	@Override
	public int getNextPass() {
		return this.nextPass;
	}

	@Override
	public void setNextPass(int pass) {
		this.nextPass = pass;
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
		return EnumCoupler.BufferNChains750;
	}

	@Override
	public EnumCoupler getCouplerRear() {
		return EnumCoupler.BufferNChains750;
	}

}
