/*
 * Models a small locomotive with one seat, a three-position reverser and a two-step regulator,
 * link-and-pin couplers at both ends, and a looping motor sound where field_72995_K is true. The
 * constructor sets the bounding size, coupler shifts, mass, speed cap, frame offset, wheel radii
 * and wheel angles, then calls init. init builds the frame, the tractor and both rider vectors.
 * The tractor scales its effort by the reverse and regulator multipliers. A rider is stored only
 * under slot 0, and func_184200_o refuses any entity that does not report this stock through
 * func_184187_bx.
 */
package net.valnelix.row.stock.fleet.loco;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.RoW;
import net.valnelix.row.common.math.rota.RotaVec;
import net.valnelix.row.stock.client.sound.SoundMinelokMotor;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.auxiliary.AuxTractor;
import net.valnelix.row.stock.core.enumeration.EnumCoupler;
import net.valnelix.row.stock.core.plugin.IRegulatorD2;
import net.valnelix.row.stock.core.plugin.IReverseD3;
import net.valnelix.row.stock.core.roller.RollerFrame;
import net.valnelix.row.stock.core.roller.RollerFrame2A;

public class LocoMinelok extends RollingStock implements IReverseD3, IRegulatorD2, AuxTractor.I {

    @SideOnly(Side.CLIENT)
    private SoundMinelokMotor soundMotor;
    public RotaVec driverPos;
    public RotaVec dismountPos;
    private RollerFrame2A frame;
    private AuxTractor tractor;

    public LocoMinelok(World world) {
        super(world);
        func_70105_a(1.625F, 1.75f);
        this.rearCouplerShift = 1.9375F;
        this.frontCouplerShift = 1.625F;
        this.massBare = 3.0f;
        this.speedCap = 0.3f;
        // These are set before init because init reads frame2stockOffset and wheelRadii[0] to
        // build the frame.
        this.frame2stockOffset = 0.0f;
        this.wheelRadii = new float[]{0.1875f, 0.1875f};
        this.wheelAngle = new float[]{0.0f, 0.0f};
        this.init();
    }

    @Override
    public void init() {
        super.init();
        // The pair ±0.46875F is much closer to the middle than the ±1.125F used by LocoKof,
        // matching this stock's short body.
        this.frame = new RollerFrame2A(field_70170_p, (float)field_70165_t, (float)field_70163_u, (float)field_70161_v, field_70177_z, field_70125_A, wheelRadii[0], 0.46875F, -0.46875F, frame2stockOffset);
        // Uses the same direction test and effort scaling as LocoKof, but with the constants 1.5F,
        // 0.01F and 15.0F.
        this.tractor = new AuxTractor<>(this, 1.5F, 0.01F, 15.0F, s -> s.getReverseMult() > 0.0F, (s, e) -> e * getReverseMultAbs() * getRegulatorMult());
        // The rider vectors are created inside init, so every call to init replaces them with new
        // objects.
        driverPos = new RotaVec(this, 0.0f, 0.125f, -1.375f);
        dismountPos = new RotaVec(this, -2.5f, 0.125f, -1.375f);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void addLoopingSounds() {
        super.addLoopingSounds();
        if (field_70170_p.field_72995_K) {
            // The sound is built once and then replayed on later calls.
            if (soundMotor == null) {
                soundMotor = new SoundMinelokMotor(this);
            }
            RoW.proxy.playSound(soundMotor);
        }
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
        // Throws before storing anything, so a rider is recorded only when the entity already
        // reports this stock through func_184187_bx.
        if(passenger.func_184187_bx() != this) {
            throw new IllegalStateException("Use x.startRiding(y), not y.addPassenger(x)");
        }
        // Slot 0 is the only key used, so a second rider replaces the first entry in passengers.
        passengers.put(0, passenger);
    }

    @Override
    public AuxTractor get() {
        return tractor;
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
    public boolean func_70067_L() {
        return true;
    }

    /**
     * These field initializers run after super(world) returns and before the constructor body.
     * They start the controls at NEUTRAL and STOP.
     */
    private IReverseD3.EnumReserveP3 reverse = IReverseD3.EnumReserveP3.NEUTRAL;
    private IRegulatorD2.EnumRegulatorP2 regulator = IRegulatorD2.EnumRegulatorP2.STOP;

    @Override
    public IReverseD3.EnumReserveP3 getReverse() {
        return this.reverse;
    }

    @Override
    public void setReverse(IReverseD3.EnumReserveP3 state) {
        reverse = state;
    }

    @Override
    public IRegulatorD2.EnumRegulatorP2 getRegulator() {
        return this.regulator;
    }

    @Override
    public void setRegulator(IRegulatorD2.EnumRegulatorP2 state) {
        regulator = state;
    }

    @Override
    public boolean doSound() {
        return true;
    }
}
