/*
 * Defines a two-axle goods wagon with a single centred rider spot, a side dismount point and
 * BufferNChains750 couplers. It also serves as the base that braked variants extend by overriding
 * init.
 */
package net.valnelix.row.stock.fleet.car;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.valnelix.row.common.math.rota.RotaVec;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.enumeration.EnumCoupler;
import net.valnelix.row.stock.core.roller.RollerFrame;
import net.valnelix.row.stock.core.roller.RollerFrame2A;

public class CarGuterwagen extends RollingStock {

	/**
	 * Protected so that subclasses can replace it from their own init with different axle spacing.
	 */
	protected RollerFrame2A frame;
	
	public RotaVec driverPos, dismountPos;
	
	public CarGuterwagen(World world) {
		super(world);
		rearCouplerShift = 3.1875F;
		frontCouplerShift = 3.1875F;
		
		driverPos = new RotaVec(this, 0F, 0.125F, 0F);
		dismountPos = new RotaVec(this, -2.5F, 0.125F, 0F);
		
		init();
	}
	
	public void init() {
		super.init();
		// Uses the inherited wheelRadii[0] and frame2stockOffset, so both must be set before this
		// runs. The axles are at plus and minus 1.375.
		frame = new RollerFrame2A(this.field_70170_p, (float) field_70165_t, (float) field_70163_u, (float) field_70161_v, this.field_70177_z, this.field_70125_A, this.wheelRadii[0], 1.375F, -1.375F, this.frame2stockOffset);
	}

	@Override
	public RotaVec getPositionForPassenger(Entity passenger) {
		return driverPos;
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
