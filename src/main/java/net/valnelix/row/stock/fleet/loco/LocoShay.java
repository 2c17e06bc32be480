/*
 * Models a geared steam locomotive carried on two trucks. init builds the frame, ties shaft axis
 * and pivot vectors to the frame and each truck, creates a tractor whose force is scaled by the
 * reverse and regulator settings, and on the client creates a smoker. Each tick, updateUnits moves
 * those vectors with the frame, and updateWheels turns speed into crank RPM and angle. On the
 * client the RPM drives the engine sound loops; on the server, slow crank motion plays piston
 * sounds. On the client, addLoopingSounds must run before updateWheels, because adaptSounds and
 * silenceLoops iterate loops and loops_b, which stay null until then.
 */
package net.valnelix.row.stock.fleet.loco;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.RoW;
import net.valnelix.row.common.math.UtilMath;
import net.valnelix.row.common.math.rota.RotaVec;
import net.valnelix.row.stock.client.sound.HandlerStockSounds;
import net.valnelix.row.stock.client.sound.SoundFirebox;
import net.valnelix.row.stock.client.sound.SoundShayEngine;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.UtilPhysics;
import net.valnelix.row.stock.core.auxiliary.AuxSmoker;
import net.valnelix.row.stock.core.auxiliary.AuxTractor;
import net.valnelix.row.stock.core.enumeration.EnumCoupler;
import net.valnelix.row.stock.core.plugin.IRegulatorA;
import net.valnelix.row.stock.core.plugin.IReverseA;
import net.valnelix.row.stock.core.roller.RollerFrame;
import net.valnelix.row.stock.core.roller.RollerFrame2T2A;

import org.apache.commons.lang3.tuple.Pair;

public class LocoShay extends RollingStock
  implements IReverseA, IRegulatorA, AuxTractor.I, AuxSmoker.I {

  /**
   * Created lazily in addLoopingSounds and reused on later calls, so the firebox sound object is
   * not rebuilt each time.
   */
  @SideOnly(Side.CLIENT)
  private SoundFirebox soundFirebox;

  /**
   * Crank turns per wheel turn; both crankRPM and crankAngle in updateWheels are multiplied by it.
   */
  public final float gearRatio = 3.0f;

  /**
   * Each engine or truck shaft has an axis, two reference directions built with disableOrigin, and
   * a pivot point that keeps its origin. Engine ones ride on the frame, truck ones on
   * frame.truckFront or frame.truckRear, so their ends follow the swivelling trucks.
   */
  public RotaVec shaftEngineDirFrontAx;
  public RotaVec shaftEngineDirFrontRef1;
  public RotaVec shaftEngineDirFrontRef2;
  public RotaVec shaftEnginePivotFront;
  public RotaVec shaftTruckDirFrontAx;
  public RotaVec shaftTruckDirFrontRef1;
  public RotaVec shaftTruckDirFrontRef2;
  public RotaVec shaftTruckPivotFront;
  public RotaVec shaftEngineDirRearAx;
  public RotaVec shaftEngineDirRearRef1;
  public RotaVec shaftEngineDirRearRef2;
  public RotaVec shaftEnginePivotRear;
  public RotaVec shaftTruckDirRearAx;
  public RotaVec shaftTruckDirRearRef1;
  public RotaVec shaftTruckDirRearRef2;
  public RotaVec shaftTruckPivotRear;
  public RotaVec driverPos;
  public RotaVec dismountPos;
  public RollerFrame2T2A frame;

  private AuxTractor tractor;

  @SideOnly(Side.CLIENT)
  private AuxSmoker smoker;

  /**
   * Each entry pairs an exclusive-lower, inclusive-upper crank RPM band with the loop that plays
   * inside it. loops covers 30 to 300 and loops_b covers 105 to 500, and adaptSounds crossfades
   * between the two sets.
   */
  @SideOnly(Side.CLIENT)
  private List<Pair<Pair<Integer, Integer>, SoundShayEngine>> loops;
  @SideOnly(Side.CLIENT)
  private List<Pair<Pair<Integer, Integer>, SoundShayEngine>> loops_b;

  /**
   * Raw lever values with no clamping here; getReverseMax and getRegulatorMax report 150 and 180.
   */
  private int reverse;
  private boolean isReverseZeroed;
  private int regulator;
  private boolean isRegulatorZeroed;

  public LocoShay(World world) {
    super(world);

    this.rearCouplerShift = 4.875f;
    this.frontCouplerShift = 4.875f;

    this.massBare = 16.609f;

    this.wheelRadii = new float[] {0.3125f, 0.3125f};
    this.wheelAngle = new float[] {45, 45};

    this.init();
  }

  @Override
  public void init() {
    super.init();

    // Wheels sit 2.6875 ahead of and behind the centre; the frame starts at the entity's current
    // position, yaw and pitch.
    this.frame = new RollerFrame2T2A(
        field_70170_p,
        (float) field_70165_t, (float) field_70163_u, (float) field_70161_v, field_70177_z, field_70125_A,
        wheelRadii[0], 2.6875f, -2.6875f,
        0.25f, 1.125f, 0.5f);

    // Run before the shaft vectors are built, so they are created against the frame's current
    // rotations.
    this.frame.forceRotations(this);

    // The front engine shaft points along -z of the frame while the front truck shaft points along
    // +z, and the rear pair mirrors this. The two halves of each drive line therefore face each
    // other.
    this.shaftEngineDirFrontAx = new RotaVec(this.frame, 0, 0, -1).disableOrigin();
    this.shaftEngineDirFrontRef1 = new RotaVec(this.frame, 0, 1, 0).disableOrigin();
    this.shaftEngineDirFrontRef2 = new RotaVec(this.frame, 1, 0, 0).disableOrigin();
    this.shaftEnginePivotFront = new RotaVec(this.frame, -0.75f, -0.4375f, 0.75f);

    this.shaftTruckDirFrontAx = new RotaVec(this.frame.truckFront, 0, 0, 1).disableOrigin();
    this.shaftTruckDirFrontRef1 = new RotaVec(this.frame.truckFront, 0, 1, 0).disableOrigin();
    this.shaftTruckDirFrontRef2 = new RotaVec(this.frame.truckFront, 1, 0, 0).disableOrigin();
    this.shaftTruckPivotFront = new RotaVec(this.frame.truckFront, -0.625f, 0, -1.25f);

    this.shaftEngineDirRearAx = new RotaVec(this.frame, 0, 0, 1).disableOrigin();
    this.shaftEngineDirRearRef1 = new RotaVec(this.frame, 0, 1, 0).disableOrigin();
    this.shaftEngineDirRearRef2 = new RotaVec(this.frame, 1, 0, 0).disableOrigin();
    this.shaftEnginePivotRear = new RotaVec(this.frame, -0.75f, -0.4375f, -0.75f);

    this.shaftTruckDirRearAx = new RotaVec(this.frame.truckRear, 0, 0, -1).disableOrigin();
    this.shaftTruckDirRearRef1 = new RotaVec(this.frame.truckRear, 0, 1, 0).disableOrigin();
    this.shaftTruckDirRearRef2 = new RotaVec(this.frame.truckRear, 1, 0, 0).disableOrigin();
    this.shaftTruckPivotRear = new RotaVec(this.frame.truckRear, -0.625f, 0, 1.25f);

    // Traction applies only while getReverseMult is positive, and the estimate is scaled by the
    // absolute reverse multiplier times the regulator multiplier, so a closed regulator gives zero
    // force.
    this.tractor = new AuxTractor<>(this,
        3.71f, 0.03f, 15,
        stock -> stock.getReverseMult() > 0,
        (stock, estimate) -> estimate * getReverseMultAbs() * getRegulatorMult());

    // Only the client world builds a smoker; on the server the field stays null.
    if (field_70170_p.field_72995_K) {
      this.smoker = new AuxSmoker(this,
          new RotaVec(this.frame, 0, 2.625f, 3.53125f), axes.up,
          3, 0.375f,
          0.65f, 0.01f, 0.04f,
          0.06f, 0.15f, 0.15f,
          0.3f, 2.0f, (f) -> {
            // Yields 131 to 160, since the int cast of Math.random() * 30 gives 0 to 29.
            return 160 - (int) (Math.random() * 30);
          }, (f) -> {
            return 3 + 16 * f;
          });
    }

    // Placed relative to the entity itself rather than the frame. Only driverPos is refreshed in
    // updateUnits.
    this.driverPos = new RotaVec(this, -0.625f, 0.1875f, -1.8125f);
    this.dismountPos = new RotaVec(this, -3, -0.0625f, -1.8125f);
  }

  @Override
  @SideOnly(Side.CLIENT)
  public void addLoopingSounds() {
    super.addLoopingSounds();
    if (field_70170_p.field_72995_K) {
      if (soundFirebox == null) {
        soundFirebox = new SoundFirebox(this);
      }
      RoW.proxy.playSound(soundFirebox);
      // Rebuilds both loop lists on every call; every loop starts silenced and is then started, so
      // adaptSounds only has to set volume and pitch.
      loops = new ArrayList<>();
      loops.add(Pair.of(Pair.of(30, 35), new SoundShayEngine(this, SoundShayEngine.shay_loop_030)));
      loops.add(Pair.of(Pair.of(35, 40), new SoundShayEngine(this, SoundShayEngine.shay_loop_035)));
      loops.add(Pair.of(Pair.of(40, 50), new SoundShayEngine(this, SoundShayEngine.shay_loop_040)));
      loops.add(Pair.of(Pair.of(50, 60), new SoundShayEngine(this, SoundShayEngine.shay_loop_050)));
      loops.add(Pair.of(Pair.of(60, 75), new SoundShayEngine(this, SoundShayEngine.shay_loop_060)));
      loops.add(Pair.of(Pair.of(75, 90), new SoundShayEngine(this, SoundShayEngine.shay_loop_075)));
      loops
          .add(Pair.of(Pair.of(90, 105), new SoundShayEngine(this, SoundShayEngine.shay_loop_090)));
      loops.add(
          Pair.of(Pair.of(105, 125), new SoundShayEngine(this, SoundShayEngine.shay_loop_105)));
      loops.add(
          Pair.of(Pair.of(125, 150), new SoundShayEngine(this, SoundShayEngine.shay_loop_125)));
      loops.add(
          Pair.of(Pair.of(150, 175), new SoundShayEngine(this, SoundShayEngine.shay_loop_150)));
      loops.add(
          Pair.of(Pair.of(175, 300), new SoundShayEngine(this, SoundShayEngine.shay_loop_175)));
      loops_b = new ArrayList<>();
      loops_b.add(
          Pair.of(Pair.of(105, 125), new SoundShayEngine(this, SoundShayEngine.shay_loop_105b)));
      loops_b.add(
          Pair.of(Pair.of(125, 150), new SoundShayEngine(this, SoundShayEngine.shay_loop_125b)));
      loops_b.add(
          Pair.of(Pair.of(150, 175), new SoundShayEngine(this, SoundShayEngine.shay_loop_150b)));
      loops_b.add(
          Pair.of(Pair.of(175, 300), new SoundShayEngine(this, SoundShayEngine.shay_loop_175b)));
      loops_b.add(
          Pair.of(Pair.of(300, 500), new SoundShayEngine(this, SoundShayEngine.shay_loop_300b)));
      for (Pair<Pair<Integer, Integer>, SoundShayEngine> p : loops) {
        p.getRight().silence();
        RoW.proxy.playSound(p.getRight());
      }
      for (Pair<Pair<Integer, Integer>, SoundShayEngine> p : loops_b) {
        p.getRight().silence();
        RoW.proxy.playSound(p.getRight());
      }
    }
  }

  /**
   * Used when crank RPM is at or below 30; each flag selects one list. Both lists must already
   * exist.
   */
  private void silenceLoops(boolean silenceMain, boolean silenceB) {
    if (silenceMain) {
      for (Pair<Pair<Integer, Integer>, SoundShayEngine> p : loops) {
        p.getRight().silence();
      }
    }
    if (silenceB) {
      for (Pair<Pair<Integer, Integer>, SoundShayEngine> p : loops_b) {
        p.getRight().silence();
      }
    }
  }

  /**
   * Refreshes each shaft vector and driverPos after the superclass update. Each one is skipped
   * while it is still null.
   */
  @Override
  public void updateUnits() {
    super.updateUnits();

    if (this.shaftEngineDirFrontAx != null) {
      this.shaftEngineDirFrontAx.onUpdate();
    }

    if (this.shaftEngineDirFrontRef1 != null) {
      this.shaftEngineDirFrontRef1.onUpdate();
    }

    if (this.shaftEngineDirFrontRef2 != null) {
      this.shaftEngineDirFrontRef2.onUpdate();
    }

    if (this.shaftEnginePivotFront != null) {
      this.shaftEnginePivotFront.onUpdate();
    }

    if (this.shaftTruckDirFrontAx != null) {
      this.shaftTruckDirFrontAx.onUpdate();
    }

    if (this.shaftTruckDirFrontRef1 != null) {
      this.shaftTruckDirFrontRef1.onUpdate();
    }

    if (this.shaftTruckDirFrontRef2 != null) {
      this.shaftTruckDirFrontRef2.onUpdate();
    }

    if (this.shaftTruckPivotFront != null) {
      this.shaftTruckPivotFront.onUpdate();
    }

    if (this.shaftEngineDirRearAx != null) {
      this.shaftEngineDirRearAx.onUpdate();
    }

    if (this.shaftEngineDirRearRef1 != null) {
      this.shaftEngineDirRearRef1.onUpdate();
    }

    if (this.shaftEngineDirRearRef2 != null) {
      this.shaftEngineDirRearRef2.onUpdate();
    }

    if (this.shaftEnginePivotRear != null) {
      this.shaftEnginePivotRear.onUpdate();
    }

    if (this.shaftTruckDirRearAx != null) {
      this.shaftTruckDirRearAx.onUpdate();
    }

    if (this.shaftTruckDirRearRef1 != null) {
      this.shaftTruckDirRearRef1.onUpdate();
    }

    if (this.shaftTruckDirRearRef2 != null) {
      this.shaftTruckDirRearRef2.onUpdate();
    }

    if (this.shaftTruckPivotRear != null) {
      this.shaftTruckPivotRear.onUpdate();
    }

    if (this.driverPos != null) {
      this.driverPos.onUpdate();
    }
  }

  /**
   * Delegates entirely to the superclass tick.
   */
  @Override
  public void func_70071_h_() {
    super.func_70071_h_();
  }

  /**
   * Below 105 RPM only the main set is heard, above 175 only the b set, and in between the two
   * fade linearly against each other. At 140 RPM both volumes are (175-140)/70 = 0.5 and
   * (140-105)/70 = 0.5. The band 125 to 150 matches, so its pitch is 1 + 0.5 * (15/125) = 1.06.
   * Loops outside their band get silenceTarget.
   */
  public void adaptSounds(float rpm) {
    float rpmMin;
    float rpmMax;
    float rpmBorderA = 105;
    float rpmBorderB = 175;
    float volume;
    float pitch;
    for (Pair<Pair<Integer, Integer>, SoundShayEngine> p : loops) {
      rpmMin = p.getLeft().getLeft();
      rpmMax = p.getLeft().getRight();
      volume = (rpm <= rpmBorderA) ? 1
          : (rpm >= rpmBorderB) ? 0
              : (rpmBorderB - rpm) / (rpmBorderB - rpmBorderA);
      if (rpm > rpmMin && rpm <= rpmMax) {
        // Pitch rises by half of the overshoot relative to the band start. At 34 RPM in band 30 to
        // 35 it is 1 + 0.5 * 4/30 ≈ 1.067.
        pitch = 1 + 0.5f * ((rpm - rpmMin) / rpmMin);
        p.getRight().set(volume, pitch);
      } else {
        p.getRight().silenceTarget();
      }
    }
    for (Pair<Pair<Integer, Integer>, SoundShayEngine> p : loops_b) {
      rpmMin = p.getLeft().getLeft();
      rpmMax = p.getLeft().getRight();
      volume = (rpm <= rpmBorderA) ? 0
          : (rpm >= rpmBorderB) ? 1
              : (rpm - rpmBorderA) / (rpmBorderB - rpmBorderA);
      if (rpm > rpmMin && rpm <= rpmMax) {
        pitch = 1 + 0.5f * ((rpm - rpmMin) / rpmMin);
        p.getRight().set(volume, pitch);
      } else {
        p.getRight().silenceTarget();
      }
    }
  }

  /**
   * Derives crank speed and angle from linear speed and wheel radius, then feeds sounds on one
   * side or the other. An RPM of 30 or less counts as silent.
   */
  @Override
  public void updateWheels() {
    // 0.05 s per tick
    this.crankRPM = UtilMath.toRevolutions(this.speed / this.wheelRadii[0]) * gearRatio * UtilPhysics.minute
        / UtilPhysics.tick;
    this.crankAngle -= gearRatio * UtilMath.toDegrees(
        this.speed / this.wheelRadii[0]);
    // With gearRatio 3, 1080 degrees is three crank turns, which is one wheel turn. Java's % keeps
    // the sign, so the angle stays between -1080 and 1080.
    this.crankAngle = this.crankAngle % 1080;

    // Wrapped into -180 to 180 degrees, so the quadrant test below sees one crank turn.
    float crankWrapped = MathHelper.func_76142_g(this.crankAngle);
    float rpmAbs = Math.abs(this.crankRPM);
    float rpmSilence = 30;

    // Always true, so only rpmAbs decides which branch runs.
    boolean moving = true;

    if (field_70170_p.field_72995_K) {
      if (rpmAbs > rpmSilence && moving) {
        this.adaptSounds(rpmAbs);
      } else {
        this.silenceLoops(true, true);
      }
    }

    // On the server, slow cranking plays one piston sound per quadrant change, four per crank
    // turn. Faster running is covered by the client loops.
    if (!field_70170_p.field_72995_K && moving && rpmAbs < rpmSilence) {
      byte crankQuad;
      // For example, -45 degrees gives quadrant 1. Exactly -90, 0 or 90 degrees, and anything at
      // or above 90, falls through to quadrant 3.
      if (crankWrapped < -90) {
        crankQuad = 0;
      } else if (crankWrapped > -90 && crankWrapped < 0) {
        crankQuad = 1;
      } else if (crankWrapped > 0 && crankWrapped < 90) {
        crankQuad = 2;
      } else {
        crankQuad = 3;
      }
      if (crankQuad != this.crankQuadPrev) {
        // Pitch rises with the absolute reverse multiplier; at a multiplier of 1 it is 1.2.
        field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, HandlerStockSounds.shay_piston,
            SoundCategory.NEUTRAL, 1.0f, 1.0f + 0.2f * getReverseMultAbs());
      }
      // Stored after the comparison, so the next tick compares against this tick's quadrant.
      this.crankQuadPrev = crankQuad;
    }
  }

  @Override
  public RotaVec getPositionForPassenger(Entity passenger) {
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

  /**
   * Reports the entity as collidable.
   */
  @Override
  public boolean func_70067_L() {
    return true;
  }

  @Override
  public AuxTractor get() {
    return this.tractor;
  }

  /**
   * On the server this list holds the never-assigned null smoker.
   */
  @Override
  public List<AuxSmoker> getSmokerList() {
    return Collections.singletonList(this.smoker);
  }

  @Override
  public int getReverseMax() {
    return 150;
  }

  @Override
  public int getReverse() {
    return this.reverse;
  }

  /**
   * Stored without range checks.
   */
  @Override
  public void setReverse(int value) {
    this.reverse = value;
  }

  @Override
  public boolean getIsReverseZeroed() {
    return this.isReverseZeroed;
  }

  @Override
  public void setIsReverseZeroed(boolean zeroed) {
    this.isReverseZeroed = zeroed;
  }

  @Override
  public int getRegulatorMax() {
    return 180;
  }

  @Override
  public int getRegulator() {
    return this.regulator;
  }

  @Override
  public void setRegulator(int value) {
    this.regulator = value;
  }

  @Override
  public boolean getIsRegulatorZeroed() {
    return this.isRegulatorZeroed;
  }

  @Override
  public void setIsRegulatorZeroed(boolean zeroed) {
    this.isRegulatorZeroed = zeroed;
  }

}
