/*
 * Models a locomotive with a three-position reverser and a five-step regulator, rolling on a
 * two-axle frame, with a tractor auxiliary and, where field_72995_K is true, a smoker and a
 * looping diesel motor sound. The constructor sets coupler shifts, mass, speed cap and five rider
 * vectors, then calls init, which builds the frame, the tractor and the smoker. The tractor's
 * effort lambda scales by getReverseMultAbs() and getRegulatorMult(), and restartMotor picks a
 * motor sound from the regulator step set through setRegulator. Riders are stored under the slot
 * held in nextPass, and getPositionForPassenger maps slots 0 to 3 onto seat vectors.
 */
package net.valnelix.row.stock.fleet.loco;

import java.util.Collections;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.RoW;
import net.valnelix.row.common.math.rota.RotaVec;
import net.valnelix.row.stock.client.sound.SoundDieselMotor;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.auxiliary.AuxSmoker;
import net.valnelix.row.stock.core.auxiliary.AuxTractor;
import net.valnelix.row.stock.core.enumeration.EnumCoupler;
import net.valnelix.row.stock.core.plugin.IRegulatorD5;
import net.valnelix.row.stock.core.plugin.IReverseD3;
import net.valnelix.row.stock.core.roller.RollerFrame;
import net.valnelix.row.stock.core.roller.RollerFrame2A;

public class LocoKof extends RollingStock implements IReverseD3, IRegulatorD5, AuxTractor.I, AuxSmoker.I {

    @SideOnly(Side.CLIENT)
    private SoundDieselMotor soundMotor;
    private EnumReserveP3 reverse;
    private EnumRegulatorP5 regulator;
    public RotaVec frontPlate;
    public RotaVec footRight;
    public RotaVec footLeft;
    public RotaVec driverPos;
    public RotaVec dismountPos;
    /**
     * Slot key that func_184200_o hands to addPassenger. Nothing in this class assigns it, so it
     * stays 0 unless set from outside.
     */
    public byte nextPass;
    private RollerFrame2A frame;
    private AuxTractor tractor;
    @SideOnly(Side.CLIENT)
    private AuxSmoker smoker;
    public LocoKof(World world) {
        super(world);
        this.reverse = IReverseD3.EnumReserveP3.NEUTRAL;
        this.regulator = IRegulatorD5.EnumRegulatorP5.STOP;
        this.rearCouplerShift = 2.8125F;
        this.frontCouplerShift = 2.625F;
        this.massBare = 11.0f;
        speedCap = 0.5f;
        // The seat vectors are built in the constructor, not in init, so running init again keeps
        // these same objects.
        frontPlate = new RotaVec(this, -1.0f, -0.5f, 1.25f);
        footRight = new RotaVec(this, -1.25f, 0.3125f, -1.75f);
        footLeft = new RotaVec(this, 1.25f, 0.3125f, -1.75f);
        driverPos = new RotaVec(this, -0.625f, -0.0f, -1.5f);
        dismountPos = new RotaVec(this, -2.5f, -0.0f, -1.5f);
        // init runs last because it reads wheelRadii and frame2stockOffset, which this class never
        // sets itself, so their values come from RollingStock.
        this.init();
    }

    @Override
    public void init() {
        super.init();
        // The frame starts at the stock's current position and rotation and gets the pair 1.125F
        // and -1.125F, so the two values sit symmetrically about the middle.
        this.frame = new RollerFrame2A(field_70170_p, (float)field_70165_t, (float)field_70163_u, (float)field_70161_v, field_70177_z, field_70125_A, wheelRadii[0], 1.125F, -1.125F, frame2stockOffset);
        // The first lambda is true only when getReverseMult() is positive. The second scales the
        // effort e it is given: if getReverseMultAbs() returns 1 and getRegulatorMult() returns
        // 0.5, an e of 2.0 becomes 1.0.
        this.tractor = new AuxTractor<>(this, 2.7F, 0.15F, 2.0F, s -> s.getReverseMult() > 0.0F, (s, e) -> e * getReverseMultAbs() * getRegulatorMult());
        // When field_72995_K is false, init skips the smoker and the field stays null.
        if (field_70170_p.field_72995_K) {
            // Math.random() is below 1, so the first lambda returns an int from 31 to 60. The
            // second rises linearly with f: f = 0.5 gives 2 + 4 = 6.
            this.smoker = new AuxSmoker(this, new RotaVec(frame, 0.25F, 2.5F, 0.25F), axes.up, 5, 0.375F, 0.45F, 0.02F, 0.1F, 0.09F, 0.15F, 0.25F, 0.3F, 0.5F, f -> 60 - (int) (Math.random() * 30), f -> 2.0F + 8.00F * f);
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void addLoopingSounds() {
        super.addLoopingSounds();
        if (field_70170_p.field_72995_K) {
            // The motor sound is created once and then reused, so later calls replay the same
            // instance rather than a new one.
            if (soundMotor == null) {
                soundMotor = new SoundDieselMotor(this, SoundDieselMotor.KOF_MOTOR_0);
            }
            RoW.proxy.playSound(soundMotor);
        }
    }

    /**
     * Stops the current motor sound and starts a new one chosen from the regulator step. Nothing
     * in this class calls it, so the caller must run it after changing the regulator for the sound
     * to follow.
     */
    @SideOnly(Side.CLIENT)
    public void restartMotor() {
        if (field_70170_p.field_72995_K) {
            RoW.proxy.stopSound(soundMotor);
            switch (getRegulator()) {
                case GO_I:
                    soundMotor = new SoundDieselMotor(this, SoundDieselMotor.KOF_MOTOR_1);
                    break;
                case GO_II:
                    soundMotor = new SoundDieselMotor(this, SoundDieselMotor.KOF_MOTOR_2);
                    break;
                case GO_III:
                    soundMotor = new SoundDieselMotor(this, SoundDieselMotor.KOF_MOTOR_3);
                    break;
                case GO_IV:
                    soundMotor = new SoundDieselMotor(this, SoundDieselMotor.KOF_MOTOR_4);
                    break;
                case GO_V:
                    soundMotor = new SoundDieselMotor(this, SoundDieselMotor.KOF_MOTOR_5);
                    break;
                // STOP, and any step not listed above, falls back to the idle KOF_MOTOR_0 sound,
                // which is also the sound addLoopingSounds starts with.
                default:
                    soundMotor = new SoundDieselMotor(this, SoundDieselMotor.KOF_MOTOR_0);
                    break;
            }
            RoW.proxy.playSound(soundMotor);
        }
    }

    @Override
    public AuxTractor get() {
        return tractor;
    }

    @Override
    public List<AuxSmoker> getSmokerList() {
        // Returns a one-element list. Where init skipped the smoker, that element is null.
        return Collections.singletonList(smoker);
    }

    @Override
    public RotaVec getPositionForPassenger(Entity passenger) {
        // Only a passenger that reports this stock through func_184187_bx and passes func_184196_w
        // is looked up by slot.
        if (passenger.func_184187_bx() == this && func_184196_w(passenger)) {
            // Slots map as 0 to driver, 1 to left foot, 2 to right foot and 3 to front plate.
            if (this.passengers.get(0) == passenger) {
                return driverPos;
            }
            if (this.passengers.get(1) == passenger) {
                return footLeft;
            }
            if (this.passengers.get(2) == passenger) {
                return footRight;
            }
            if (this.passengers.get(3) == passenger) {
                return frontPlate;
            }
        }
        // Any other case, including an entity in a slot above 3, is placed at the driver position.
        return driverPos;
    }

    @Override
    protected void func_184200_o(Entity passenger) {
        // The slot is taken from nextPass as it stands, with no riding check, unlike the
        // single-seat classes.
        addPassenger(nextPass, passenger);
    }

    @Override
    public void updateUnits() {
        // Only the three extra seat vectors are refreshed here. driverPos and dismountPos get no
        // onUpdate call in this class.
        super.updateUnits();
        frontPlate.onUpdate();
        footRight.onUpdate();
        footLeft.onUpdate();

    }

    @Override
    public RotaVec getDismountPosition(Entity passenger) {
        // Every rider leaves from the same point, whichever seat they held.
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
