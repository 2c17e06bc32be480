/*
 * Models a locomotive with a three-position reverser and a five-step regulator, on a
 * RollerFrameM2A1T2A frame, with a looping firebox sound where field_72995_K is true. Instead of a
 * tractor auxiliary, its own tick turns the speed-dependent effort from getTractiveEffort into
 * acceleration each step. The effort is scaled by the reverse and regulator multipliers and
 * divided by the compound mass. The constructor sets controls, coupler shifts, mass, traction
 * constants, wheel radii and rider vectors before calling init, which builds the frame.
 */
package net.valnelix.row.stock.fleet.loco;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.RoW;
import net.valnelix.row.common.math.rota.RotaVec;
import net.valnelix.row.stock.client.sound.SoundFirebox;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.UtilPhysics;
import net.valnelix.row.stock.core.enumeration.EnumCoupler;
import net.valnelix.row.stock.core.plugin.IRegulatorD5;
import net.valnelix.row.stock.core.plugin.IReverseD3;
import net.valnelix.row.stock.core.roller.RollerFrameM2A1T2A;

public class LocoPakisBaru extends RollingStock implements IReverseD3, IRegulatorD5 {

    @SideOnly(Side.CLIENT)
    private SoundFirebox soundFirebox;
    private EnumReserveP3 reverse;
    private EnumRegulatorP5 regulator;
    private float tractiveEffort;
    private float speedRelease;
    /**
     * Effort lost per unit of |speed| above speedRelease. At 1.0 with tractiveEffort 8.07, effort
     * reaches zero at |speed| = 8.07 + 0.21 = 8.28.
     */
    private float effortFactor;
    public RotaVec driverPos;
    public RotaVec dismountPos;
    private RollerFrameM2A1T2A frame;
    public byte nextPass;
    public LocoPakisBaru(World world) {
        super(world);
        this.reverse = IReverseD3.EnumReserveP3.NEUTRAL;
        this.regulator = IRegulatorD5.EnumRegulatorP5.STOP;
        this.rearCouplerShift = 2.53125F;
        this.frontCouplerShift = 3.65625F;
        this.massBare = 11.0f;
        this.tractiveEffort = 8.07f;
        this.speedRelease = 0.21f;
        this.effortFactor = 1.0f;
        speedCap = 0.5f;
        // Set before init because init reads wheelRadii[0]. wheelAngle is left as RollingStock
        // sets it.
        wheelRadii = new float[]{0.3125f, 0.3125f};
        driverPos = new RotaVec(this, -0.625f, -0.0f, -1.5f);
        dismountPos = new RotaVec(this, -2.5f, -0.0f, -1.5f);
        this.init();
    }

    @Override
    public void init() {
        super.init();
        // Besides the symmetric pair ±1.125F, the frame takes three extra lengths: 35/32 =
        // 1.09375, 13/8 = 1.625 and 11/16 = 0.6875.
        this.frame = new RollerFrameM2A1T2A(field_70170_p, (float)field_70165_t, (float)field_70163_u, (float)field_70161_v, field_70177_z, field_70125_A, wheelRadii[0],
            1.125F, -1.125F, frame2stockOffset,
            35.0f / 32.0f, 13.0f / 8.0f, 11.0f / 16.0f);
    }
    @Override
    @SideOnly(Side.CLIENT)
    public void addLoopingSounds() {
        super.addLoopingSounds();
        if (field_70170_p.field_72995_K) {
            // The firebox sound is created once and then reused across calls.
            if (this.soundFirebox == null) {
                this.soundFirebox = new SoundFirebox(this);
            }
            RoW.proxy.playSound(soundFirebox);
        }
    }

    @SideOnly(Side.CLIENT)
    public void restartMotor() {
        if (field_70170_p.field_72995_K) {

        }
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Traction runs only with the reverser out of neutral and the regulator open. Any other
        // state leaves the motion to RollingStock alone.
        if (getReverseMult() != 0 && getRegulatorMult() > 0.00f) {
            // The sign of getReverseMult() picks the direction, and the same boolean goes to both
            // getMassCompound and applyMotionCompound so mass and push refer to the same side.
            float massCompound = getMassCompound(getReverseMult() > 0);
            // This is effort divided by mass, times the tick length. For example, at |speed| 0.1,
            // with both multipliers at 1 and a compound mass of 11, the result is 8.07 / 11 ≈ 0.73
            // times UtilPhysics.tick.
            float acceleration = getTractiveEffort() * getReverseMultAbs() * getRegulatorMult() / massCompound * UtilPhysics.tick;
            applyMotionCompound(getReverseMult() > 0, acceleration);
        }
    }

    /**
     * Full effort applies while |speed| is below speedRelease. Above it, effort falls by
     * effortFactor per unit of |speed| beyond speedRelease and never drops below zero.
     */
    public float getTractiveEffort() {
        if (Math.abs(speed) < speedRelease) {
            return tractiveEffort;
        }
        // Worked case: at |speed| 0.5, effort is 8.07 - 1.0 × (0.5 - 0.21) = 7.78.
        return (float)Math.max(0.0, tractiveEffort - effortFactor * (Math.abs(speed) - speedRelease));
    }

    @Override
    public RotaVec getPositionForPassenger(Entity passenger) {
        return driverPos;
    }

    @Override
    public RotaVec getDismountPosition(Entity passenger) {
        return dismountPos;
    }

    /**
     * The narrower return type overrides the RollerFrame getter, so code holding a LocoPakisBaru
     * gets the M2A1T2A frame without a cast.
     */
    @Override
    public RollerFrameM2A1T2A getFrame() {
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
    public EnumReserveP3 getReverse() {
        return reverse;
    }

    @Override
    public void setReverse(EnumReserveP3 state) {
        reverse = state;
    }

    @Override
    public EnumRegulatorP5 getRegulator() {
        return regulator;
    }

    @Override
    public void setRegulator(EnumRegulatorP5 state) {
        regulator = state;
    }

    @Override
    public boolean doSound() {
        return true;
    }
}
