/*
 * Defines a single-axle rolling-stock entity. The constructor sets its size, its coupler shifts
 * and its rider and dismount offsets, then init builds a RollerFrame1A from the entity's inherited
 * world, position and rotation fields. It reports BufferNChains750 couplers at both ends.
 */
package net.valnelix.row.stock.fleet;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.valnelix.row.common.math.rota.RotaVec;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.enumeration.EnumCoupler;
import net.valnelix.row.stock.core.roller.RollerFrame;
import net.valnelix.row.stock.core.roller.RollerFrame1A;

public class EntityAxle extends RollingStock {

	private RollerFrame1A frame;

	public RotaVec driverPos, dismountPos;

	public EntityAxle(World world) {
		super(world);
		this.func_70105_a(0.625F, 2.5F);
		frame2stockOffset = 0.0F;

		rearCouplerShift = 3.1875F;
		frontCouplerShift = 3.1875F;

		// Both offsets are built before init runs. The dismount point sits 2.5 toward negative x
		// from the rider, at the same height.
		driverPos = new RotaVec(this, 0.0F, 0.75F, 0.0F);
		dismountPos = new RotaVec(this, -2.5F, 0.75F, 0.0F);

		init();
	}

	public void init() {
		super.init();
		frame = new RollerFrame1A(this.field_70170_p, (float) field_70165_t, (float) field_70163_u, (float) field_70161_v, this.field_70177_z, this.field_70125_A, 0.375F);
	}

	/**
	 * Replaces the inherited func_70071_h_ body with a single call to func_70030_z, so the
	 * superclass's own func_70071_h_ code does not run for this entity.
	 */
	@Override public void func_70071_h_() {
		func_70030_z();
	}
	
	@Override
	protected boolean func_184228_n(Entity entityIn) {
		return false;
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
