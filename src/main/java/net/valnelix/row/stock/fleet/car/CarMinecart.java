/*
 * Defines a small car with one wheelset frame and a single rider. The constructor sets size, mass,
 * coupler offsets, speed cap, wheel radii and the fixed rider and dismount points, then calls
 * init, which builds the frame from the inherited position and rotation fields. Both ends report
 * the same coupler type.
 */
package net.valnelix.row.stock.fleet.car;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.valnelix.row.common.math.rota.RotaVec;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.enumeration.EnumCoupler;
import net.valnelix.row.stock.core.roller.RollerFrame;
import net.valnelix.row.stock.core.roller.RollerFrame2A;

public class CarMinecart extends RollingStock {

    private RollerFrame2A frame;
    public RotaVec driverPos, dismountPos;

    public CarMinecart(World world) {
        super(world);

        func_70105_a(1.625f, 0.8125f);

        massBare = 0.5f;
        rearCouplerShift = 1.21875f;
        frontCouplerShift = 1.21875f;
        speedCap = 1;
        // Must be set before init, because init passes wheelRadii[0] (3/16) to the frame.
        wheelRadii = new float[]{3 / 16f, 3 / 16f};

        driverPos = new RotaVec(this, 0, 0, 0);
        dismountPos = new RotaVec(this, -2.5f, 0, 0);

        init();
    }

    @Override
    public void init() {
        super.init();

        // The axle offsets 7/16 and -7/16 are mirrored about the car's centre.
        frame = new RollerFrame2A(field_70170_p, (float) field_70165_t, (float) field_70163_u, (float) field_70161_v, field_70177_z, field_70125_A, wheelRadii[0], 7 / 16f, -7 / 16f, frame2stockOffset);

    }

    @Override
    public RotaVec getPositionForPassenger(Entity passenger) {
        return driverPos;
    }

    @Override
    public RotaVec getDismountPosition(Entity passenger) {
        return dismountPos;
    }

    @Override
    public RollerFrame getFrame() {
        return frame;
    }

    @Override
    public EnumCoupler getCouplerFront() {
        return EnumCoupler.LinkNPinMining750;
    }

    @Override
    public EnumCoupler getCouplerRear() {
        return EnumCoupler.LinkNPinMining750;
    }

    @Override
    protected void func_184200_o(Entity passenger) {
        // A passenger is accepted only if its func_184187_bx already returns this car; any other
        // caller gets an IllegalStateException.
        if (passenger.func_184187_bx() != this) {
            throw new IllegalStateException("Use x.startRiding(y), not y.addPassenger(x)");
        }

        // Every accepted passenger is stored under key 0, so a later rider lands in the same slot
        // as the first.
        passengers.put(0, passenger);
    }
}
