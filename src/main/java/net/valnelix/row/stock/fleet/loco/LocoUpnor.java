/*
 * Defines a small two-axle diesel locomotive. The constructor sets couplers, mass, speed cap and
 * seat positions, then init builds a two-axle frame, a tractor scaled by the reverse and regulator
 * multipliers, and on the client a smoker. addLoopingSounds starts a single motor loop. Reverse
 * and regulator are held as enum states rather than lever positions. The screw brake keeps its
 * current and previous percentile in fields, while increment, stroke and revolution count are
 * fixed constants.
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
import net.valnelix.row.stock.core.plugin.IBrakeScrew;
import net.valnelix.row.stock.core.plugin.IRegulatorD5;
import net.valnelix.row.stock.core.plugin.IReverseD3;
import net.valnelix.row.stock.core.roller.RollerFrame;
import net.valnelix.row.stock.core.roller.RollerFrame2A;

public class LocoUpnor extends RollingStock
    implements IReverseD3, IRegulatorD5, AuxTractor.I, AuxSmoker.I, IBrakeScrew {

  @SideOnly(Side.CLIENT)
  private SoundDieselMotor soundMotor;

  private IReverseD3.EnumReserveP3 reverse = IReverseD3.EnumReserveP3.NEUTRAL;
  private IRegulatorD5.EnumRegulatorP5 regulator = IRegulatorD5.EnumRegulatorP5.STOP;

  public RotaVec driverPos;
  public RotaVec dismountPos;
  private RollerFrame2A frame;

  private AuxTractor tractor;

  @SideOnly(Side.CLIENT)
  private AuxSmoker smoker;

  private float brakeScrewPercentile;
  private float brakeScrewPercentilePrev;


  public LocoUpnor(World world) {
    super(world);

    // The two shifts differ by 3/16, so the couplers sit off-centre.
    this.rearCouplerShift = 3.09375f; // 3 + 1.5 / 16
    this.frontCouplerShift = 2.90625f; // 3 - 1.5 / 16

    this.massBare = 13f;

    this.speedCap = 0.7f;

    // Built in the constructor against the entity before init runs, unlike the frame-relative
    // vectors made in init.
    this.driverPos = new RotaVec(this, -0.5f, 0.125f, -1.5f);
    this.dismountPos = new RotaVec(this, -2.5f, 0.125f, -1.5f);

    this.wheelRadii = new float[] {0.3125f, 0.3125f};

    this.init();
  }

  @Override
  public void init() {
    super.init();

    // Wheels 1.125 ahead of and behind the centre, offset by the inherited frame2stockOffset.
    this.frame = new RollerFrame2A(
        field_70170_p,
        (float) field_70165_t, (float) field_70163_u, (float) field_70161_v, field_70177_z, field_70125_A,
        wheelRadii[0], 1.125f, -1.125f, frame2stockOffset);

    // Traction applies only while getReverseMult is positive; the estimate is scaled by the
    // absolute reverse multiplier times the regulator multiplier.
    this.tractor = new AuxTractor<>(this,
        2.9f, 0.05f, 5,
        stock -> stock.getReverseMult() > 0,
        (stock, estimate) -> estimate * getReverseMultAbs() * getRegulatorMult());

    if (field_70170_p.field_72995_K) {
      this.smoker = new AuxSmoker(this,
          new RotaVec(this.frame, -0.0625f, 0.25f + 2.375f, 1.4375f), axes.up,
          5, 0.375f,
          0.45f, 0.02f, 0.1f,
          0.09f, 0.15f, 0.25f,
          0.3f, 0.5f, (f) -> {
            // Yields 31 to 60, since the int cast of Math.random() * 30 gives 0 to 29.
            return 60 - (int) (Math.random() * 30);
          }, (f) -> {
            // Grows linearly with f, for example 6 at f = 0.5.
            return 2 + 8 * f;
          });
    }
  }

  @Override
  @SideOnly(Side.CLIENT)
  public void addLoopingSounds() {
    super.addLoopingSounds();
    if (field_70170_p.field_72995_K) {
      // Lazily created and reused, so repeated calls replay the same motor sound object.
      if (soundMotor == null) {
        soundMotor = new SoundDieselMotor(this, SoundDieselMotor.KOF_MOTOR_0);
      }
      RoW.proxy.playSound(soundMotor);
    }
  }

  @Override
  public AuxTractor get() {
    return this.tractor;
  }

  @Override
  public List<AuxSmoker> getSmokerList() {
    return Collections.singletonList(this.smoker);
  }

  /**
   * Both branches return driverPos, so every passenger gets the driver seat whatever the checks
   * find.
   */
  @Override
  public RotaVec getPositionForPassenger(Entity passenger) {
    if (passenger.func_184187_bx() == this
        && this.func_184196_w(passenger)
        && this.passengers.get(0) == passenger) {
      return this.driverPos;
    }
    return this.driverPos;
  }

  @Override
  public RotaVec getDismountPosition(Entity passenger) {
    return this.dismountPos;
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
  public IReverseD3.EnumReserveP3 getReverse() {
    return this.reverse;
  }

  @Override
  public void setReverse(IReverseD3.EnumReserveP3 state) {
    this.reverse = state;
  }

  @Override
  public IRegulatorD5.EnumRegulatorP5 getRegulator() {
    return regulator;
  }

  @Override
  public void setRegulator(IRegulatorD5.EnumRegulatorP5 state) {
    this.regulator = state;
  }

  @Override
  public boolean doSound() {
    return true;
  }

  /**
   * The current and previous percentiles are kept as separate fields that the brake logic reads
   * and writes.
   */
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
    return 0.005f;
  }

  @Override
  public float getBrakeScrewFreeStroke() {
    return 0;
  }

  @Override
  public float getBrakeScrewRevolutions() {
    return 20;
  }

  /**
   * Works out to 0.11875, with zero free stroke before it.
   */
  @Override
  public float getBrakeScrewStroke() {
    return 1.9f / 16;
  }

}
