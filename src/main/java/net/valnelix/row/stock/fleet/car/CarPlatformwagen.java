/*
 * Defines a two-truck car with a body rider spot and one seat per truck, chosen by callers through
 * the stored nextPass value. Apart from a slightly shorter truck spacing, its setup matches the
 * passenger car. Init first builds the frame, then the positions, because the truck seats are
 * anchored to that frame's trucks.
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

public class CarPlatformwagen extends RollingStock implements IDriveableTruck {

    public RollerFrame2T2A frame;
    public RotaVec driverPos, driverPosRear, driverPosFront, dismountPos;
    /**
     * Stored as given, with no bounds; only the IDriveableTruck getter and setter use it.
     */
    public int nextPass;

    public CarPlatformwagen(World world) {
        super(world);

        rearCouplerShift = 5.0f;
        frontCouplerShift = 5.0f;
        // Set before init runs so both trucks get radius 10/32.
        wheelRadii = new float[]{10/32f, 10/32f};

        init();
    }

    @Override
    public void init() {
        super.init();

        // The truck offsets are ±109/32, against ±112/32 in the passenger car; the other arguments
        // are the same.
        frame = new RollerFrame2T2A(field_70170_p, (float) field_70165_t, (float) field_70163_u, (float) field_70161_v, field_70177_z, field_70125_A, 9 / 32f, 109 / 32f, -109 / 32f, 1.0f, 36f / 32f, -8 / 32f);

        this.driverPos = new RotaVec(this, 0, 0, 0.75f);
        // Built on the rear truck, so it needs frame.truckRear to exist. The front seat at +23/32
        // on truckFront mirrors it.
        this.driverPosRear = new RotaVec(frame.truckRear, 0, 15f / 32f, -23f / 32f);
        this.driverPosFront = new RotaVec(frame.truckFront, 0, 15f / 32f, 23f / 32f);
        // Used as the dismount point for any passenger: 2.5 sideways and 1/8 up from the body
        // origin.
        this.dismountPos = new RotaVec(this, -2.5f, 1f / 8, 0);
    }

    @Override
    public RotaVec getDriverPos() {
        return driverPos;
    }

    @Override
    public RotaVec getDriverPosRear() {
        return driverPosRear;
    }

    @Override
    public RotaVec getDriverPosFront() {
        return driverPosFront;
    }

    @Override
    public int getNextPass() {
        return nextPass;
    }

    @Override
    public void setNextPass(int nextPass) {
        this.nextPass = nextPass;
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
        return EnumCoupler.BufferNChains750;
    }

    @Override
    public EnumCoupler getCouplerRear() {
        return EnumCoupler.BufferNChains750;
    }

}
