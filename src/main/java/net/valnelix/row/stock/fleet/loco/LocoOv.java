/*
 * Models a locomotive with a Walschaert valve gear, one seat, a three-position reverser and a
 * five-step regulator, buffer-and-chain couplers at both ends, and no sound. The constructor sets
 * a 0.5 by 0.5 size, coupler shifts, mass, speed cap, wheel data, the traction constants and the
 * valve gear, then calls init, which builds the rider vectors and the frame. getTractiveEffort
 * derives a speed-dependent effort from tractiveEffort and speedRelease. func_70071_h_ only defers
 * to RollingStock, so nothing in this class turns that effort into motion.
 */
package net.valnelix.row.stock.fleet.loco;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.valnelix.row.common.math.rota.RotaVec;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.enumeration.EnumCoupler;
import net.valnelix.row.stock.core.plugin.IRegulatorD5;
import net.valnelix.row.stock.core.plugin.IReverseD3;
import net.valnelix.row.stock.core.roller.RollerFrame;
import net.valnelix.row.stock.core.roller.RollerFrame2A;
import net.valnelix.row.stock.core.valvegear.Walschaert;

public class LocoOv extends RollingStock implements IReverseD3, IRegulatorD5 {

    public RotaVec driverPos;
    public RotaVec dismountPos;
    private RollerFrame2A frame;
    /**
     * Peak effort, returned unchanged while |speed| is below speedRelease.
     */
    private float tractiveEffort;
    /**
     * Speed below which full effort applies. Above it, effort falls by 1.0 per unit of speed, so
     * it reaches zero only at |speed| = 3.07 + 0.07 = 3.14.
     */
    private float speedRelease;
    /**
     * Final, and built once in the constructor with fixed dimensions, so its geometry cannot
     * change over the stock's lifetime.
     */
    public final Walschaert valvegear;
    private EnumReserveP3 reverse;
    private EnumRegulatorP5 regulator;
    public LocoOv(World world) {
        super(world);
        func_70105_a(0.5f, 0.5f);
        this.rearCouplerShift = 4.1875F;
        this.frontCouplerShift = 5.75F;
        this.reverse = EnumReserveP3.NEUTRAL;
        this.regulator = EnumRegulatorP5.STOP;
        this.massBare = 18.0f;
        speedCap = 0.5f;
        tractiveEffort = 3.07f;
        speedRelease = 0.07f;
        this.wheelRadii = new float[]{0.5f, 0.5f};
        this.wheelAngle = new float[]{0.0f, 0.0f};
        // wheelRadii and wheelAngle are set just before this and before init, because init reads
        // wheelRadii[0].
        this.valvegear = new Walschaert(0.3125f, 2.625f, 0, 0.1875f, 1.5625f, 0.47480625f, 1.375f, 0.5f, 1.625f, 0.1875f, 1f, 1.0f/16.0f, 6.0f/16.0f, 3.5f/16.0f, 7.0f/16.0f, 11.5f/16.0f);
        this.init();
    }

    @Override
    public void init() {
        super.init();
        // Both vectors hold the same offsets, so a rider dismounts at the seat point itself,
        // though they are separate objects.
        driverPos = new RotaVec(this, -2.5f, 0.3125f, 2.8125f);
        dismountPos = new RotaVec(this, -2.5f, 0.3125f, 2.8125f);
        // Uses the pair ±0.5F together with the 0.5 wheel radius set in the constructor.
        this.frame = new RollerFrame2A(field_70170_p, (float)field_70165_t, (float)field_70163_u, (float)field_70161_v, field_70177_z, field_70125_A, wheelRadii[0], 0.5F, -0.5F, frame2stockOffset);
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
    protected void func_184200_o(Entity passenger) {
        // Refuses any entity that does not already report this stock through func_184187_bx, so
        // only slot 0 is ever filled, and a later rider replaces it.
        if(passenger.func_184187_bx() != this) {
            throw new IllegalStateException("Use x.startRiding(y), not y.addPassenger(x)");
        }
        passengers.put(0, passenger);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
    }

    /**
     * Full effort applies while |speed| is below speedRelease. Above it, effort drops by 1.0 per
     * unit of |speed| beyond speedRelease and is clamped at zero. Example: speed 0.5 gives
     * 3.07 - (0.5 - 0.07) = 2.64.
     */
    public float getTractiveEffort() {
        // At exactly |speed| = 0.07, the formula below also gives 3.07, so the change from the
        // flat part to the falling part has no jump.
        if (Math.abs(speed) < speedRelease) {
            return tractiveEffort;
        }
        return (float)Math.max(0.0, tractiveEffort - 1.0 * (Math.abs(speed) - speedRelease));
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
    public boolean func_70067_L() {
        return true;
    }

    @Override
    public boolean func_70104_M() {
        return false;
    }

    @Override
    public EnumReserveP3 getReverse() {
        return this.reverse;
    }

    @Override
    public void setReverse(EnumReserveP3 state) {
        reverse = state;
    }

    @Override
    public EnumRegulatorP5 getRegulator() {
        return this.regulator;
    }

    @Override
    public void setRegulator(EnumRegulatorP5 state) {
        regulator = state;
    }

    @Override
    public boolean doSound() {
        // Returns false, where the other three classes return true.
        return false;
    }

}
