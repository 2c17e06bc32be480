/*
 * Defines a two-axle car with a single controlling passenger slot and a hand brake screw. An
 * entity mounting through func_184200_o lands in slot 0. getPositionForPassenger maps that slot to
 * the brake-end spot, and canControl accepts it as the controller; any other entity asked about
 * gets the central spot. The axles sit at plus and minus 2 and the couplers at 4.4375.
 */
package net.valnelix.row.stock.fleet.car;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.valnelix.row.common.math.rota.RotaVec;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.enumeration.EnumCoupler;
import net.valnelix.row.stock.core.plugin.IBrakeScrew;
import net.valnelix.row.stock.core.roller.RollerFrame;
import net.valnelix.row.stock.core.roller.RollerFrame2A;

public class CarIII2L8 extends RollingStock implements IBrakeScrew {

	private RollerFrame2A frame;
	
	public RotaVec riderPosCentral, riderPosBrake, dismountPos;
	
	private float brakeScrewPercentile;
	private float brakeScrewPercentilePrev;
	
	public CarIII2L8(World world) {
		super(world);
		massBare = 3F;
		func_70105_a(2.625F, 2.5F);
		
		rearCouplerShift = 4.4375F;
		frontCouplerShift = 4.4375F;

		riderPosCentral = new RotaVec(this, 0F, 0.1875F, 0F);
		// The brake-end spot is 3.375 toward negative z and 0.53125 to the side. The dismount
		// point shares its z and height but lies 2.5 toward negative x.
		riderPosBrake = new RotaVec(this, 0.53125F, 0.1875F, -3.375F);
		
		dismountPos = new RotaVec(this, -2.5F, 0.1875F, -3.375F);
		
		init();
	}
	
	public void init() {
		super.init();
		// Reads wheelRadii[0] and frame2stockOffset inherited from RollingStock, so they must be
		// set before this runs. The axles are at plus and minus 2.
		frame = new RollerFrame2A(this.field_70170_p, (float) field_70165_t, (float) field_70163_u, (float) field_70161_v, this.field_70177_z, this.field_70125_A, this.wheelRadii[0], 2F, -2F, this.frame2stockOffset);
	}

	@Override
	public RotaVec getPositionForPassenger(Entity passenger) {
		// Compares with slot 0 by reference: the slot-0 rider gets riderPosBrake, and any other
		// entity gets riderPosCentral.
		return passenger == this.passengers.get(0) ? riderPosBrake : riderPosCentral;
	}
	
	public RotaVec getDismountPosition(Entity passenger) {
		return dismountPos;
	}

	@Override
	protected void func_184200_o(Entity passenger) {
		// Accepts the entity only if its func_184187_bx() already returns this car, and then
		// writes it to slot 0. Otherwise the exception tells the caller to mount from the rider's
		// side.
		if(passenger.func_184187_bx() == this) {
			this.passengers.put(0, passenger);
		}
		else {
			throw new IllegalStateException("Use x.startRiding(y), not y.addPassenger(x)");
		}
	}
	
	@Override
	public int getMaxPassengerIndex() {
		// Matches the single slot that func_184200_o fills.
		return 0;
	}
	
	@Override
	public boolean canControl(Entity entity) {
		// Only the entity held in slot 0 can control the car.
		return entity == this.passengers.get(0);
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
		return 1.425F / 12F;
	}

}
