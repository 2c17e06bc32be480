/*
 * Defines a two-truck boxcar whose RollerFrame2T2A is rebuilt by init from the entity's inherited
 * world, position and rotation fields. Wheel angles advance from the rear and front bogie speeds,
 * and one driver spot is returned for every passenger. Through IBrakeScrew the car carries a hand
 * brake screw: its current and previous settings are plain fields that the interface's callers
 * read and write, and the other screw figures are fixed constants.
 */
package net.valnelix.row.stock.fleet.car;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.valnelix.row.common.math.rota.RotaVec;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.enumeration.EnumCoupler;
import net.valnelix.row.stock.core.plugin.IBrakeScrew;
import net.valnelix.row.stock.core.roller.RollerFrame;
import net.valnelix.row.stock.core.roller.RollerFrame2T2A;

public class CarBoxcar extends RollingStock implements IBrakeScrew {

	public RollerFrame2T2A frame;
	
	public RotaVec driverPos, dismountPos;
	
	private float brakeScrewPercentile;
	private float brakeScrewPercentilePrev;
	
	public CarBoxcar(World world) {
		super(world);
		rearCouplerShift = 4.5625F;
		frontCouplerShift = 4.5625F;
		
		// Index 0 is the rear wheelset and index 1 the front, matching updateWheels. Both entries
		// must exist before updateWheels runs.
		wheelRadii = new float[] { 0.3125F, 0.3125F };
		
		driverPos = new RotaVec(this, -0.09375F,-0.5625F, -2.8125F);
		dismountPos = new RotaVec(this, -2.5F, -0.5625F, -2.8125F);
		
		init();
	}
	
	@Override
	public void init() {
		super.init();
		frame = new RollerFrame2T2A(this.field_70170_p, (float) field_70165_t, (float) field_70163_u, (float) field_70161_v, this.field_70177_z, this.field_70125_A, 0.3125F, 2.3125F, -2.3125F, 0F, 1.375F, 0.0F);		
	}
	
	@Override
	public void updateWheels() {
		// Rolled distance divided by radius gives the turn in radians, which is converted to
		// degrees and added on. For example, a speed of 0.3125 on the 0.3125 radius adds 1 rad,
		// about 57.3 degrees. The angle is never wrapped here, so it keeps growing.
		this.wheelAngle[0] += (float) Math.toDegrees(this.bogieRearSpeed / this.wheelRadii[0]);
		this.wheelAngle[1] += (float) Math.toDegrees(this.bogieFrontSpeed / this.wheelRadii[1]);
	}
	
	@Override
	public float getYawOffset() {
		return -180F;
	}

	@Override
	public RotaVec getPositionForPassenger(Entity passenger) {
		return this.driverPos;
	}
	
	public RotaVec getDismountPosition(Entity passenger) {
		return this.dismountPos;
	}

	@Override
	public boolean shouldRiderSit() {
		return true;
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
	
	@Override
	public float getBrakeScrewPercentile() {
		return this.brakeScrewPercentile;
	}

	@Override
	public void setBrakeScrewPercentile(float percentile) {
		this.brakeScrewPercentile = percentile;
	}

	@Override
	public float getBrakeScrewPercentilePrev() {
		return this.brakeScrewPercentilePrev;
	}

	@Override
	public void setBrakeScrewPercentilePrev(float percentile) {
		this.brakeScrewPercentilePrev = percentile;
	}

	@Override
	public float getBrakeScrewIncrement() {
		return 0.005F;
	}

	@Override
	public float getBrakeScrewFreeStroke() {
		return 0.00F;
	}

	@Override
	public float getBrakeScrewRevolutions() {
		return 20.0F;
	}

	@Override
	public float getBrakeScrewStroke() {
		// Evaluates to 0.11875.
		return 1.425F / 12F;
	}

}
