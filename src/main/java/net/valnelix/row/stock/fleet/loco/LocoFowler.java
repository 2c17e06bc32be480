/*
 * Defines a steam locomotive on a single two-axle frame, with a Stephenson radial valve gear and
 * integer regulator and reverse settings held for IRegulatorA and IReverseA. The constructor sets
 * the physical constants and the valve gear, then calls init. Init builds the rider points, the
 * frame, a tractor scaled by the reverse and regulator multipliers, and, when field_72995_K is
 * true, a smoker anchored to the frame. On the client, looping sound setup creates a firebox sound
 * once and replays it on each call.
 */
package net.valnelix.row.stock.fleet.loco;

import java.util.Collections;
import java.util.List;

import javax.vecmath.Vector2f;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.RoW;
import net.valnelix.row.common.math.rota.RotaVec;
import net.valnelix.row.stock.client.sound.SoundFirebox;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.auxiliary.AuxSmoker;
import net.valnelix.row.stock.core.auxiliary.AuxTractor;
import net.valnelix.row.stock.core.enumeration.EnumCoupler;
import net.valnelix.row.stock.core.plugin.IRegulatorA;
import net.valnelix.row.stock.core.plugin.IReverseA;
import net.valnelix.row.stock.core.roller.RollerFrame;
import net.valnelix.row.stock.core.roller.RollerFrame2A;
import net.valnelix.row.stock.core.valvegear.StephensonRadial;

public class LocoFowler extends RollingStock implements IRegulatorA, IReverseA, AuxTractor.I, AuxSmoker.I {

    public RotaVec driverPos, dismountPos;

    private RollerFrame2A frame;
    /**
     * Final and built in the constructor, so re-running init keeps the same valve gear instance.
     */
    public final StephensonRadial valvegear;

    private AuxTractor tractor;

    private int regulator;
    private boolean isRegulatorZeroed;
    private int reverse;
    /**
     * Control positions and zeroed flags, stored without any checks.
     */
    private boolean isReverseZeroed;

    @SideOnly(Side.CLIENT)
    private SoundFirebox soundFirebox;

    @SideOnly(Side.CLIENT)
    private AuxSmoker smoker;

    public LocoFowler(World world) {
        super(world);

        rearCouplerShift = 3f;
        frontCouplerShift = 2.375f;
        massBare = 16;
        speedCap = 1 / 2f;
        wheelRadii = new float[]{8 / 32f, 8 / 32f};
        wheelAngle = new float[]{0, 0};
        // Set before init, which passes wheelRadii[0] (8/32) to the frame. The frame's axle
        // offsets ±17/32 match these wheel shifts.
        wheelShift = new float[]{-17 / 32f, 17 / 32f};

        // Twelve fixed geometry arguments, all constants; nothing later in this class changes
        // them.
        valvegear = new StephensonRadial(4 / 32f, 34 / 32f, 160 / 32f, 239.6f / 32f, 1.5f / 32f, 28.6f / 32f, 7 / 32f, 13 / 32f, 0.9965875f, 26 / 32f, 12 / 32f, new Vector2f(12 / 32f, 25 / 32f));

        init();
    }

    @Override
    public void init() {
        super.init();

        // Recreated on each init call, replacing the previous points.
        this.driverPos = new RotaVec(this, -1 / 2f, 3 / 16f, -30 / 16f);
        this.dismountPos = new RotaVec(this, -2.5f, 3 / 16f, -30 / 16f);

        // Must be built before the smoker, which takes this frame as its anchor.
        frame = new RollerFrame2A(field_70170_p, (float) field_70165_t, (float) field_70163_u, (float) field_70161_v, field_70177_z, field_70125_A, wheelRadii[0], 17 / 32f, -17 / 32f, frame2stockOffset);


        // The tractor acts only while the reverse multiplier is positive. It scales the input e by
        // the absolute reverse multiplier times the regulator multiplier. For example, a reverse
        // of 1 and a regulator of 0.25 turn an e of 8 into 2.
        tractor = new AuxTractor<>(this, 1.68f, 0.01f, 15f,
                s -> s.getReverseMult() > 0,
                (s, e) -> e * getReverseMultAbs() * getRegulatorMult()
        );


        if (field_70170_p.field_72995_K)
            smoker = new AuxSmoker(this, new RotaVec(frame, 0, 2.875f, 39 / 32f), axes.up, 10, 0.375f, 0.65f, 0.05f, 0.1f, 0.01f, 0.15f, 0.25f, 0.3f, 1, f -> 80 - (int) (Math.random() * 30), f -> 2 + 8F * f);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void addLoopingSounds() {
        super.addLoopingSounds();
        if (field_70170_p.field_72995_K) {

            // Built on the first call only and kept in the field for later calls.
            if (soundFirebox == null) {
                soundFirebox = new SoundFirebox(this);
            }
            RoW.proxy.playSound(soundFirebox);

        }
    }

    @Override
    public void updateUnits() {

        super.updateUnits();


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
    public AuxTractor get() {
        return tractor;
    }

    @Override
    public List<AuxSmoker> getSmokerList() {
        // Returns a list holding one null when no smoker was built.
        return Collections.singletonList(smoker);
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
    public int getRegulatorMax() {
        // The regulator range ends at 180; the reverse range, below, ends at 150.
        return 180;
    }

    @Override
    public int getRegulator() {
        return regulator;
    }

    @Override
    public void setRegulator(int regulator) {
        this.regulator = regulator;
    }

    @Override
    public boolean getIsRegulatorZeroed() {
        return isRegulatorZeroed;
    }

    @Override
    public void setIsRegulatorZeroed(boolean isRegulatorZeroed) {
        this.isRegulatorZeroed = isRegulatorZeroed;
    }


    @Override
    public int getReverseMax() {
        return 150;
    }

    @Override
    public int getReverse() {
        return reverse;
    }

    @Override
    public void setReverse(int reverse) {
        this.reverse = reverse;
    }

    @Override
    public boolean getIsReverseZeroed() {
        return isReverseZeroed;
    }

    @Override
    public void setIsReverseZeroed(boolean isReverseZeroed) {
        this.isReverseZeroed = isReverseZeroed;
    }


}
