/*
 * Extends the goods wagon with a hand brake screw and a raised rider spot. The rider sits 1.375 up
 * at z -2.5, while the dismount point stays at the base height of 0.125. Couplers move out to
 * 3.625 and the axles to plus and minus 1.4375. The screw's current and previous settings are
 * fields that IBrakeScrew callers read and write.
 */
package net.valnelix.row.stock.fleet.car;

import net.minecraft.world.World;
import net.valnelix.row.common.math.rota.RotaVec;
import net.valnelix.row.stock.core.plugin.IBrakeScrew;
import net.valnelix.row.stock.core.roller.RollerFrame2A;

public class CarGuterwagenBremserhaus extends CarGuterwagen implements IBrakeScrew {

	private float brakeScrewPercentile;
	private float brakeScrewPercentilePrev;
	
	public CarGuterwagenBremserhaus(World world) {
		// CarGuterwagen's constructor already invokes this class's init through dynamic dispatch.
		// The second call below rebuilds frame once more, and the last build stands.
		super(world);
		
		rearCouplerShift = 3.625F;
		frontCouplerShift = 3.625F;
		
		driverPos = new RotaVec(this, 0F, 1.375F, -2.5F);
		dismountPos = new RotaVec(this, -2.5F, 0.125F, -2.5F);
		
		init();
	}
	
	public void init() {
		super.init();
		// Replaces the parent's 1.375-spaced frame with one spaced at plus and minus 1.4375.
		frame = new RollerFrame2A(this.field_70170_p, (float) field_70165_t, (float) field_70163_u, (float) field_70161_v, this.field_70177_z, this.field_70125_A, this.wheelRadii[0], 1.4375F, -1.4375F, this.frame2stockOffset);
	}
	
	@Override
	public void func_70071_h_() {
		
		super.func_70071_h_();
		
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
		return 1.425F / 12F;
	}

}
