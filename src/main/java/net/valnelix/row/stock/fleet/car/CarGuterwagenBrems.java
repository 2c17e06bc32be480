/*
 * Extends the goods wagon with a hand brake screw. It moves the couplers out to 3.625, places the
 * rider and dismount points near the z -2.53125 end and widens the axle spacing to plus and minus
 * 1.4375. It stores the screw's current and previous settings for IBrakeScrew callers.
 */
package net.valnelix.row.stock.fleet.car;

import net.minecraft.world.World;
import net.valnelix.row.common.math.rota.RotaVec;
import net.valnelix.row.stock.core.plugin.IBrakeScrew;
import net.valnelix.row.stock.core.roller.RollerFrame2A;

public class CarGuterwagenBrems extends CarGuterwagen implements IBrakeScrew {

	private float brakeScrewPercentile;
	private float brakeScrewPercentilePrev;
	
	public CarGuterwagenBrems(World world) {
		// The parent constructor already calls init, which dispatches to this class's override.
		// init therefore runs again at the end of this constructor; each run replaces frame, and
		// the last one stands.
		super(world);
		
		rearCouplerShift = 3.625F;
		frontCouplerShift = 3.625F;
		
		driverPos = new RotaVec(this, 0.53125F, 0.125F, -2.53125F);
		dismountPos = new RotaVec(this, -2.5F, 0.125F, -2.53125F);
		
		init();
	}
	
	public void init() {
		super.init();
		// Runs after super.init has built the parent's 1.375-spaced frame, and replaces it with
		// one spaced at plus and minus 1.4375.
		frame = new RollerFrame2A(this.field_70170_p, (float) field_70165_t, (float) field_70163_u, (float) field_70161_v, this.field_70177_z, this.field_70125_A, this.wheelRadii[0], 1.4375F, -1.4375F, this.frame2stockOffset);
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
