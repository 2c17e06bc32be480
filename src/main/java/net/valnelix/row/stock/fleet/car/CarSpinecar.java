/*
 * Defines a two-truck car with a seated rider and a brake screw whose state is two stored floats,
 * read and set by callers through IBrakeScrew. The constructor fixes the coupler offsets, wheel
 * radii and rider points, then calls init to build the frame. Each truck's wheel angle advances
 * from its own truck's speed. The model is given a half-turn yaw offset.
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

public class CarSpinecar extends RollingStock implements IBrakeScrew {

    public RollerFrame2T2A frame;
    public RotaVec driverPos, dismountPos;
    /**
     * The current and previous screw values, kept side by side; the setters store them unchecked.
     */
    private float brakeScrewPercentile, brakeScrewPercentilePrev;

    public CarSpinecar(World world) {
        super(world);

        rearCouplerShift = 4.0625f;
        frontCouplerShift = 4.0625f;
        wheelRadii = new float[]{10 / 32f, 10 / 32f};

        // Built in the constructor rather than in init, because both points are anchored to the
        // car body and do not depend on the frame.
        driverPos = new RotaVec(this, -3 / 32f, -18 / 32f, -90 / 32f);
        dismountPos = new RotaVec(this, -2.5f, -18 / 32f, -90 / 32f);

        init();
    }

    @Override
    public void init() {
        super.init();

        // Truck offsets ±62/32, with 10/32 as the first radius argument, matching wheelRadii.
        frame = new RollerFrame2T2A(field_70170_p, (float) field_70165_t, (float) field_70163_u, (float) field_70161_v, field_70177_z, field_70125_A, 10 / 32f, 62 / 32f, -62 / 32f, 8 / 32f, 44 / 32f, 11 / 32f);

    }

    @Override
    public void updateWheels() {
        // The arc advanced is converted to an angle. For example, a speed of 0.1 over radius 10/32
        // gives 0.32 rad, about 18.3 degrees. Index 0 follows the rear truck and index 1 the
        // front.
        wheelAngle[0] += Math.toDegrees(bogieRearSpeed / wheelRadii[0]);
        wheelAngle[1] += Math.toDegrees(bogieFrontSpeed / wheelRadii[1]);
    }

    @Override
    public float getYawOffset() {
        // A half turn, in degrees.
        return -180;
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
    public boolean shouldRiderSit() {
        return true;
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

    @Override
    public float getBrakeScrewPercentile() {
        return brakeScrewPercentile;
    }

    @Override
    public void setBrakeScrewPercentile(float brakeScrewPercentile) {
        this.brakeScrewPercentile = brakeScrewPercentile;
    }

    @Override
    public float getBrakeScrewPercentilePrev() {
        return brakeScrewPercentilePrev;
    }

    @Override
    public void setBrakeScrewPercentilePrev(float brakeScrewPercentilePrev) {
        this.brakeScrewPercentilePrev = brakeScrewPercentilePrev;
    }

    @Override
    public float getBrakeScrewIncrement() {
        // Constant screw settings: a step of 0.005, no free stroke, 20 revolutions and a stroke of
        // 0.11875.
        return 0.005F;
    }

    @Override
    public float getBrakeScrewFreeStroke() {
        return 0F;
    }

    @Override
    public float getBrakeScrewRevolutions() {
        return 20F;
    }

    @Override
    public float getBrakeScrewStroke() {
        return 0.11875F;
    }

}
