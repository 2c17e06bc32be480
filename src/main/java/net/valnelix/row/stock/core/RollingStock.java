/*
 * Simulates a rail vehicle as a game entity that follows a roller frame along track, moves itself
 * and the stock coupled to it, and syncs its state over the network. Every instance registers in a
 * per-world stock map, which the coupling lookup and the buffer-collision scan both walk.
 * Couplings are kept both as direct references and as UUID strings, so findCoupled can rebuild
 * them after loading. Each tick of func_70030_z buffers physics parameters, refreshes unit vectors
 * and plugins, applies traction, braking and coupler forces, then gravity and deceleration;
 * onUpdatePost turns the wheels, moves the entity and realigns the frame. Forces travel
 * recursively through the drawn and buffered chains of coupled stock, and the compound mass
 * divides effort over those same chains.
 */
package net.valnelix.row.stock.core;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.RoW;
import net.valnelix.row.common.Config;
import net.valnelix.row.common.math.UtilMath;
import net.valnelix.row.common.math.rota.RotaCord;
import net.valnelix.row.common.math.rota.RotaVec;
import net.valnelix.row.stock.RoWStock;
import net.valnelix.row.stock.client.sound.HandlerStockSounds;
import net.valnelix.row.stock.client.sound.SoundStockRoll;
import net.valnelix.row.stock.client.sound.SoundStockSkirr;
import net.valnelix.row.stock.core.auxiliary.AuxSmoker;
import net.valnelix.row.stock.core.auxiliary.AuxTractor;
import net.valnelix.row.stock.core.enumeration.EnumCoupler;
import net.valnelix.row.stock.core.plugin.IBrakeScrew;
import net.valnelix.row.stock.core.plugin.IDriveableTruck;
import net.valnelix.row.stock.core.plugin.IRegulatorA;
import net.valnelix.row.stock.core.plugin.IRegulatorD2;
import net.valnelix.row.stock.core.plugin.IRegulatorD5;
import net.valnelix.row.stock.core.plugin.IReverseA;
import net.valnelix.row.stock.core.plugin.IReverseD3;
import net.valnelix.row.stock.core.plugin.IWhistle;
import net.valnelix.row.stock.core.roller.IRoller;
import net.valnelix.row.stock.core.roller.RollerFrame;
import net.valnelix.row.stock.packets.PacketNBT;
import net.valnelix.row.stock.packets.PacketPosition;
import net.valnelix.row.stock.packets.PacketRequestServerNBTData;

/**
 * Subclasses supply the frame, both coupler types and getDismountPosition. Optional plugin
 * interfaces (regulators, reversers, screw brake, whistle, smoke, traction, driver seats) are
 * detected with instanceof throughout.
 */
public abstract class RollingStock extends Entity implements IRoller {
	
	public float crankAngle; //crank angle in degrees
	/**
	 * Set in updateWheels from the first wheel's radius only.
	 */
	public float crankRPM;
	protected byte crankQuadPrev;
	
	@SideOnly(Side.CLIENT) private SoundStockRoll soundRoll;
	@SideOnly(Side.CLIENT) private SoundStockSkirr soundSkirr;
	
	public float frame2stockOffset; //frame-to-stock offset

	/**
	 * Frame azimuths copied in updateFrame; the Prev values keep the previous tick's angles.
	 */
	public float bogieRearAngle, bogieFrontAngle;
	public float bogieRearAnglePrev, bogieFrontAnglePrev;
	
	/**
	 * Horizontal motion projected onto each truck's heading, recomputed every tick in
	 * func_70030_z.
	 */
	protected float bogieRearSpeed, bogieFrontSpeed; //individual tangential truck speeds
	
	/**
	 * wheelAngle and wheelRadii are read pairwise by index in updateWheels, so they must be the
	 * same length.
	 */
	public float[] wheelAngle, wheelRadii, wheelShift; //wheel arrays
	
	/**
	 * speed is the signed motion along the track direction, clamped to plus or minus speedCap (0.5
	 * by default) while on track.
	 */
	public float speed, speedCap;

	/**
	 * Unit direction of the stock's body, rebuilt by updateUnits; all motion helpers scale by
	 * these.
	 */
	protected float unitX; //Velocity unit components
	protected float unitY;
	protected float unitZ;

	/**
	 * Returned by getMassSelf and summed over coupled stock for compound masses.
	 */
	protected float massBare;
	/**
	 * True from construction until the first tick that passes the early guards in func_70030_z.
	 */
	public boolean drawPoints;
	/**
	 * Both stocks must have this on for a collision to couple them; func_70108_f clears it on both
	 * after each attempt, matched or not.
	 */
	public boolean couplingModeOn;

	//coupler data:
	public abstract EnumCoupler getCouplerFront();
	public abstract EnumCoupler getCouplerRear();
	/**
	 * Picks the coupler type for one end: true for front, false for rear.
	 */
	public final EnumCoupler getCouplerRespective(boolean front) {
		return front ? getCouplerFront() : getCouplerRear();
	}
	/**
	 * Same end selection for the coupler points; these stay null until init has run.
	 */
	public final RotaVec getCouplerPosRespective(boolean front) {
		return front ? couplerPosFront : couplerPosRear;
	}
	
	/**
	 * Besides placing the coupler points, these bound how close another stock's coupler must be to
	 * count as buffer contact, and they widen the render box.
	 */
	public float rearCouplerShift, frontCouplerShift; //coupler distances from the center along Z
	
	/**
	 * Positive when the couplers are pulled apart, negative when compressed. Written for both
	 * partners of a pair, and read by isBuffered and isDrawn to decide which chain a force travels
	 * along.
	 */
	public double couplerStretchRear, couplerStretchFront;
	
	public RotaCord axes;
	
	public RotaVec couplerPosFront;
	public RotaVec couplerPosRear;
	/**
	 * Points 0.34375 inward from each coupler point.
	 */
	public RotaVec couplerAxisPosFront;
	public RotaVec couplerAxisPosRear;
	
	public boolean renderCouplerRear;
	public boolean renderCouplerFront;

   //coupling members:
	public String UUID;
	/**
	 * An empty string means no coupling at that end. These strings are what is saved; the
	 * references below are rebuilt from them.
	 */
	public String frontCartUUID = "";
	public String rearCartUUID = "";
	
	/**
	 * Live partner references. Null means uncoupled, and isCoupledFront and isCoupledRear test
	 * exactly that.
	 */
	public RollingStock couplerCartFront;
	public RollingStock couplerCartRear;

	/**
	 * Retry state for findCoupled: the flag enables searching, the count tracks attempts up to
	 * five, and the timer spaces the attempts apart.
	 */
	private boolean couplerFindFlag;
	private int couplerFindCount;
	private int couplerFindTimer;
	
	/**
	 * One-shot flags: the first tick past the guard exchanges initial data, and a second full
	 * resend follows at 200 ticks.
	 */
	private boolean needsInitialSync = true;
	private boolean needsLateResend = true;
	
	/**
	 * Key of this stock in the per-world stock map, assigned in addToMap and nulled in
	 * func_70106_y.
	 */
	private int mapId;
	private int updateTick;
	
	/**
	 * Riders keyed by seat index. Slot 0 is the controlling rider for canControl.
	 */
	public Map<Integer, Entity> passengers;
	
	/**
	 * Sets defaults that subclasses may change afterwards, starts a coupler search and registers
	 * in the stock map. The coordinate frame and coupler points stay null until init.
	 */
	public RollingStock(World worldIn) 
	{
		super(worldIn);
		if(worldIn.field_72995_K) 
			this.func_184227_b(3.0);
		
		this.passengers = new HashMap<Integer, Entity>();
		this.func_70105_a(2.0F, 2.5F);
		
		this.speedCap = 0.5F;
		
		this.drawPoints = true;
		this.frame2stockOffset = 0.5F;
		
		this.rearCouplerShift = 2F;
		this.frontCouplerShift = 2F;
		
		this.massBare = 4F;
		
		this.wheelAngle = new float[]{0.0F, 0.0F};
		this.wheelRadii = new float[]{0.375F, 0.375F};
		
		// Replaced by the stored UUID when NBT is read, so coupling strings written by partners
		// keep matching after a reload.
		this.UUID = String.valueOf(this.func_110124_au());
		
		this.func_184211_a("stock");
		
		// Arms the first round of five findCoupled attempts; the tick loop runs them once ticking
		// starts.
		this.initiateCouplerFind();
		
		this.addToMap();
	}
	
	/**
	 * The key is the map's current size. This class only nulls entries and never removes them, so
	 * size keeps growing and each new stock gets an unused key. With ids 0 to 2 present, one of
	 * them nulled, the next stock still gets id 3.
	 */
	public void addToMap() {
		this.mapId = RoW.getRespectiveStockMap(this.field_70170_p).size();

		RoW.getRespectiveStockMap(this.field_70170_p).put(this.mapId, this);
	}
	
	/**
	 * Reads rearCouplerShift and frontCouplerShift, so any change to those must happen before this
	 * call to move the coupler points.
	 */
	public void init() 
	{
		this.axes = new RotaCord(this);
		
		this.couplerPosRear = new RotaVec(this, 0F, 0F, -this.rearCouplerShift);
		this.couplerPosFront = new RotaVec(this, 0F, 0F, this.frontCouplerShift);
		
		// With the default shift of 2, the rear axis point sits at z -1.65625 and the front at
		// 1.65625.
		this.couplerAxisPosRear = new RotaVec(this, 0F, 0F, -this.rearCouplerShift + 0.34375F);
		this.couplerAxisPosFront = new RotaVec(this, 0F, 0F, this.frontCouplerShift - 0.34375F);
		
		// Looping sounds are only created on the side where field_72995_K is set.
		if(this.field_70170_p.field_72995_K) this.addLoopingSounds();
	}
	
	@SideOnly(Side.CLIENT)
	public void addLoopingSounds() {
		if(this.field_70170_p.field_72995_K) {
			// The null checks keep a repeated init from starting a second copy of either loop.
			if(this.soundRoll == null) {
				this.soundRoll = new SoundStockRoll(this);
				RoW.proxy.playSound(this.soundRoll);
			}
			if(this.soundSkirr == null) {
				this.soundSkirr = new SoundStockSkirr(this);
				RoW.proxy.playSound(this.soundSkirr);
			}
		}
	}
	
	/**
	 * No data parameters are registered; state reaches clients through the PacketNBT and
	 * PacketPosition messages sent in this class.
	 */
	@Override
	protected void func_70088_a() {};
		
	@Override
	public EnumActionResult func_184199_a(EntityPlayer player, Vec3d vec, EnumHand hand) {
		return EnumActionResult.PASS;
	}
	
	/**
	 * Returns true for a non-sneaking player that passes func_184228_n, on either side. Only the
	 * side where field_72995_K is false actually mounts, and only when getPositionForPassenger
	 * returns a non-null point.
	 */
	@Override
	public boolean func_184230_a(EntityPlayer player, EnumHand hand) {
		if(!player.func_70093_af() && this.func_184228_n(player)) {
			if(!this.field_70170_p.field_72995_K) {
				if(this.getPositionForPassenger(player) != null) 
					player.func_184220_m(this);
			}
			return true;
		}
		return false;
	}

	/*
	 * Kills the stock when punched by a sneaking player,
	 * resends its data to the clients otherwise.
	 */
	@Override
	public boolean func_70097_a(DamageSource damageSource, float amount) {
		// Any other hit, including a sneaking one on the side where field_72995_K is set, falls
		// through to a full NBT resend and reports no damage. The resend itself only sends where
		// field_72995_K is false.
		if(damageSource.func_76364_f() instanceof EntityPlayer 
				&& damageSource.func_76364_f().func_70093_af()) {
			if(!this.field_70170_p.field_72995_K) {
				this.func_70106_y();
				this.field_70170_p.func_72900_e(this);
				return true;
			}
		}
		this.sendUpdateToClient();	
		return false;
	}

	@Override
	public void func_70071_h_(){
		// All per-tick work goes through func_70030_z.
		func_70030_z();
	}
	
	@Override
	public void func_70030_z() {
		// Config.skipStockUpdates freezes the whole simulation, including coupler searches and
		// syncing.
		if(Config.skipStockUpdates) return;
		// Nothing runs until field_70173_aa reaches 3, so the first three ticks are skipped
		// entirely.
		if(this.field_70173_aa <= 2) return;
		this.field_70170_p.field_72984_F.func_76320_a("entityBaseTick");
		
		this.drawPoints = false;
		
		//Request NBT from server
        if(this.needsInitialSync && this.field_70173_aa >= 3) {
        	this.needsInitialSync = false;
        	// Runs exactly once. The side with field_72995_K set asks the server for NBT; the
        	// other side broadcasts position and motion with the flag set to true.
        	if(this.field_70170_p.field_72995_K) 
				RoWStock.network.sendToServer(new PacketRequestServerNBTData(this.func_145782_y()));
			else
				RoWStock.network.sendToAll(new PacketPosition(this.func_145782_y(), field_70165_t, field_70163_u, field_70161_v, field_70159_w, field_70181_x, field_70179_y, true));
        }
		// A single full NBT resend at 200 ticks, sent only where field_72995_K is false.
		if(this.needsLateResend && this.field_70173_aa >= 200) {
			this.needsLateResend = false;
			if(!this.field_70170_p.field_72995_K) 
				this.sendUpdateToClient();
		}

		
        // Runs findCoupled on one tick, waits 40 more, then repeats, so one attempt every 41
        // ticks. After five attempts the flag is dropped.
        if(this.couplerFindFlag) 
		{
			if(this.couplerFindCount < 5) 
			{
				if(this.couplerFindTimer == 0) 
				{
					this.findCoupled();
					this.couplerFindTimer++;
				}
				else 
				{
					this.couplerFindTimer++;
					if(this.couplerFindTimer > 40) 
					{
						this.couplerFindTimer = 0;
						this.couplerFindCount++;
					}
				}
			} else 
			{
				// After the attempts run out, references are cleared only for ends whose UUID is
				// empty. A reference already found for a stored UUID is kept.
				this.couplerFindFlag = false;
				if(this.frontCartUUID.equals("")) this.couplerCartFront = null;
				if(this.rearCartUUID.equals("")) this.couplerCartRear = null;
			}
		}
        
        
        
        //Start OnUpdate Stuff:
        UtilPhysics.bufferParameters(this);
        
        // Units must be fresh before plugins and forces run, because every applyMotion helper
        // scales by unitX, unitY and unitZ.
        this.updateUnits();
        this.updatePlugins();
        
        // The frame is updated before traction so coupler points and angles reflect this tick's
        // track position.
        this.updateFrame();
        
        this.onUpdateTraction();
        this.onUpdateBraking();
        this.onUpdateCoupling();
		
        // Gravity is applied off track, or on track when on a slope; level track skips it.
        if((this.getFrame().isOnTrack() && this.getFrame().isOnSlope()) 
				|| !this.getFrame().isOnTrack())
        	UtilPhysics.applyGravitation(this);
		
        if(this.getFrame().isOnTrack()) 
		{
			// Projects motion onto the track direction and clamps it. For example, motion (0.3, 0,
			// 0.8) with unit (0, 0, 1) projects to 0.8 and is clamped to 0.5. setMotionSelf then
			// rewrites motion along the track, dropping any sideways part.
			this.speed = (float)Math.max(Math.min(this.field_70159_w * unitX + this.field_70181_x * unitY + this.field_70179_y * unitZ, speedCap), -speedCap);
			this.setMotionSelf(this.speed);
		}
		// Factor 0.97 is passed on track and 0.75 off track. Below 0.01 speed a further 0.85 pass
		// is added, and below 0.005 another 0.5 pass, so a crawling stock comes to rest faster.
		if(this.getFrame().isOnTrack()) 
			UtilPhysics.decelerateSimply(this, 0.97F);
		else UtilPhysics.decelerateSimply(this, 0.75F);
		if(Math.abs(this.speed) < 0.01F) 
			UtilPhysics.decelerateSimply(this, 0.85F);
		if(Math.abs(this.speed) < 0.005F)
			UtilPhysics.decelerateSimply(this, 0.5F);
		
		// Uses the heading vector (-sin, cos) of each truck's azimuth. At azimuth 90 degrees this
		// picks out the negated X motion.
		this.bogieRearSpeed = (float)(this.field_70159_w * -Math.sin(Math.toRadians(bogieRearAngle)) + this.field_70179_y * Math.cos(Math.toRadians(bogieRearAngle)));
		this.bogieFrontSpeed = (float)(this.field_70159_w * -Math.sin(Math.toRadians(bogieFrontAngle)) + this.field_70179_y * Math.cos(Math.toRadians(bogieFrontAngle)));
		
		this.func_70072_I();
		
		if (!this.field_70170_p.field_72995_K) this.func_70052_a(6, false);
		
		//Removes stocks that fell into the void
		if(this.field_70163_u < -64) this.func_70106_y();
		this.field_70148_d = false;
		this.field_70170_p.field_72984_F.func_76319_b();
	}
	
	 /**
	  * Discrete controls jump straight to NEUTRAL or STOP. Analog ones only get their zeroed flag
	  * set, and updatePlugins then ramps them down a step per tick.
	  */
	 public void zeroControls() {
	    	if(this instanceof IReverseA) 
	    		((IReverseA)this).setIsReverseZeroed(true);
	    	if(this instanceof IReverseD3) 
	    		((IReverseD3)this).setReverse(IReverseD3.EnumReserveP3.NEUTRAL);
	    	if(this instanceof IRegulatorA) 
	    		((IRegulatorA)this).setIsRegulatorZeroed(true);
	    	if(this instanceof IRegulatorD2) 
	    		((IRegulatorD2)this).setRegulator(IRegulatorD2.EnumRegulatorP2.STOP);
	    	if(this instanceof IRegulatorD5) 
	    		((IRegulatorD5)this).setRegulator(IRegulatorD5.EnumRegulatorP5.STOP);
	    		
	 }

	 /**
	  * Each tick moves a zeroed analog regulator down by a sixth of its maximum, and a zeroed
	  * analog reverser toward zero by a tenth of its maximum. Once within that step, the value
	  * snaps to 0 and the flag is cleared.
	  */
	 public void updatePlugins() {
		    if(this instanceof IRegulatorA) 
		    	if(((IRegulatorA)this).getIsRegulatorZeroed()) {
		    		IRegulatorA regulator = (IRegulatorA)this;
		    		// With a maximum of 60 the step is 10, so any regulator value of 10 or less
		    		// goes straight to 0.
		    		if(regulator.getRegulator() > regulator.getRegulatorMax()/6) {
		    			regulator.regulatorGoDown(regulator.getRegulatorMax()/6);
		    		} else {
		    			regulator.setRegulator(0);
		    			regulator.setIsRegulatorZeroed(false);
		    		}
		    	}
		    if(this instanceof IReverseA) {
		    	if(((IReverseA)this).getIsReverseZeroed()) {
		    		IReverseA reverse = (IReverseA)this;
		    		// The reverser is signed. With a maximum of 100, a value of -35 is moved up by
		    		// 10 per tick until it lies within plus or minus 10, then set to 0.
		    		if(reverse.getReverse() > reverse.getReverseMax()/10) {
		    			reverse.reverseGoDown(reverse.getReverseMax()/10);
		    		}
		    		else if(reverse.getReverse() < -reverse.getReverseMax()/10) {
		    			reverse.reverseGoUp(reverse.getReverseMax()/10);
		    		}
		    		else {
		    			reverse.setReverse(0);
		    			reverse.setIsReverseZeroed(false);
		    		}
		    	}
		    }
		    	
		    if(this instanceof IWhistle) 
		    	((IWhistle)this).onUpdateWhistle();
		    // Smoke is spawned only where field_72995_K is set and Config.spawnSmoke is on, once
		    // per smoker per tick.
		    if(this.field_70170_p.field_72995_K)
		    	if(this instanceof AuxSmoker.I && Config.spawnSmoke) 
		    		for(AuxSmoker s : ((AuxSmoker.I)this).getSmokerList())
		    			s.doSmoke();
	    }

	/**
	 * The drawn and buffered calls each push this stock once, so the opposite self push cancels
	 * one of them. Net result: this stock moves once in the given direction, and the force also
	 * reaches every car in the drawn and buffered chains.
	 */
	public void applyMotionCompound(boolean forward, float motion) {
		if(forward) {
			this.applyMotionDrawnForward(motion);
			this.applyMotionBufferedForward(motion);
			this.applyMotionSelfReverse(motion);
		} else {
			this.applyMotionDrawnReverse(motion);
			this.applyMotionBufferedReverse(motion);
			this.applyMotionSelfForward(motion);
		}
	}

    /**
     * Acceleration is the combined effort divided by the mass that moves with it, times
     * UtilPhysics.tick. Effort 120 over a compound mass of 12 gives 10 times tick.
     */
    public void onUpdateTraction() {
    	if(this instanceof AuxTractor.I) {
    		boolean forward = ((AuxTractor.I)this).get().getTractorForward();
    		float motion = (((AuxTractor.I)this).get().getEffortCombined() / this.getMassCompound(forward)) * UtilPhysics.tick;
    		this.applyMotionCompound(forward, motion);
    	}
	}

	/**
	 * The brake force scales with brakeK times the screw percentile. It pushes against the current
	 * speed over the compound mass in that direction, and is skipped below 0.0001 speed.
	 */
	public void onUpdateBraking() {
		if(this instanceof IBrakeScrew) {
			if(((IBrakeScrew)this).getBrakeScrewPercentile() > 0F) {			
				IBrakeScrew brake = ((IBrakeScrew)this);
				if(Math.abs(this.speed) > 0.0001F) {
					float K = brake.getBrakeK() * brake.getBrakeScrewPercentile(); //Base Coefficient
					// With brakeK 2 and percentile 0.5, K is 1 and Bt is 1.05 times 9.81, about
					// 10.3.
					float Bt = 1.05F * K * 9.81F; //Static Braking Force
					// Positive speed selects false, which in applyMotionCompound pushes this stock
					// in reverse, against the motion.
					float massCompound = this.getMassCompound(-this.speed > 0F); //Applied to all compound units (!)
					float motion = (Bt/massCompound) * UtilPhysics.tick; //converted compound de-acceleration)
	                // The deceleration is capped just below the current speed, so braking alone
	                // never reverses the stock. Speed 0.05 against a computed 0.2 yields 0.0499.
	                motion = Math.min(motion, Math.abs(this.speed) - 0.0001F); 
	                this.applyMotionCompound(-this.speed > 0F, motion);
				}
			}
			((IBrakeScrew)this).setBrakeScrewPercentilePrev(((IBrakeScrew)this).getBrakeScrewPercentile());
		}
	}
	
	/**
	 * Buffer contacts with uncoupled stock are handled before coupled pairs, so both stretch
	 * updates feed the same tick's forces.
	 */
	public void onUpdateCoupling() 
	{	
		//Buffer Collisions
		this.updateBufferCollisions();
		//Coupling dynamics
		this.updateCouplings();
	}
	
	/**
	 * Runs after func_70030_z has set motion. It broadcasts position every 20 ticks where
	 * field_72995_K is false, turns the wheels, moves the entity with its motion and snaps it back
	 * onto the frame. Riders are then placed at their seats.
	 */
	public void onUpdatePost() {
		if(Config.skipStockUpdates) return;
		
        if(!this.field_70170_p.field_72995_K) {
        	if(this.field_70173_aa % 20 == 0)
        		RoWStock.network.sendToAll(new PacketPosition(this, false));
        }
		//Update wheel angles:
		this.updateWheels();
		//Apply motion to entity, for collisions
		this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
		//Set frame positions and angles again
		this.updateFrame();
		
        // Only riders that still ride this stock and pass func_184196_w are repositioned.
        for (Entity passenger : this.func_184188_bt())
        {
            if(passenger.func_184187_bx() == this && this.func_184196_w(passenger)) 	
            	this.applyPositionToPassenger(passenger, this.getPositionForPassenger(passenger));
        }
	}
	
	/**
	 * Only acts on a WorldServer where field_72995_K is false. The counter field_82153_h rises
	 * while field_71087_bX is set; once it reaches func_82145_z, func_184204_a gets the dimension
	 * id negated minus one, so 0 becomes -1 and -1 becomes 0. Otherwise the counter falls by 4 per
	 * call, not below 0.
	 */
	public void handlePortal() {
		if(!this.field_70170_p.field_72995_K && this.field_70170_p instanceof WorldServer) {
        	this.field_70170_p.field_72984_F.func_76320_a("portal");
            if (this.field_71087_bX) {
            	MinecraftServer minecraftserver = this.field_70170_p.func_73046_m();
            	if (minecraftserver.func_71255_r()) {
            		if (!this.func_184218_aH() && this.field_82153_h++ >= this.func_82145_z()) {
            			this.field_82153_h = this.func_82145_z();
            			this.field_71088_bW = this.func_82147_ab();
            			this.func_184204_a(this.field_70170_p.field_73011_w.func_186058_p().func_186068_a() * -1 - 1);
            		}
            		this.field_71087_bX = false;
            	}
            } else {
            	if (this.field_82153_h > 0) 
            		this.field_82153_h -= 4;
            	if (this.field_82153_h < 0) 
            		this.field_82153_h = 0;
            }
            this.func_184173_H();
            this.field_70170_p.field_72984_F.func_76319_b();
		}
    }
	
	
	/**
	 * With a threshold of 1, the counter check fails on the first call, where it goes from 0 to 1,
	 * and passes on the second.
	 */
	public int func_82145_z()
    {
        return 1;
    }
	
	/**
	 * Each wheel turns by speed over radius, in radians converted to degrees. Speed 0.375 on a
	 * 0.375 radius adds one radian, about 57.3 degrees.
	 */
	public void updateWheels() {
		for(int i = 0; i < this.wheelAngle.length; i++) 
			this.wheelAngle[i] += Math.toDegrees(this.speed/this.wheelRadii[i]);
		
		// Turns the first wheel's angular step per tick into revolutions and scales it by
		// UtilPhysics.minute over UtilPhysics.tick.
		this.crankRPM = UtilMath.toRevolutions(this.speed/this.wheelRadii[0])*UtilPhysics.minute/UtilPhysics.tick;
	}
	
	public void updateFrame() {
		// During the first five ticks, positions are broadcast where field_72995_K is false, and
		// the frame gets an extra pass with forceRotations before the regular pass.
		if(this.field_70173_aa <= 5) {
			if(!this.field_70170_p.field_72995_K) 
				RoWStock.network.sendToAll(new PacketPosition(this.func_145782_y(), field_70165_t, field_70163_u, field_70161_v, field_70159_w, field_70181_x, field_70179_y, true));
			this.updateUnits();
			this.getFrame().setExternally(this);
			this.getFrame().forceRotations(this);
			this.getFrame().onUpdate();
		}
		this.updateUnits();
		this.getFrame().setExternally(this);
		this.getFrame().setRotations(this);
		this.getFrame().onUpdate();
		// The entity follows the frame's joint point, and field_70177_z and field_70125_A take the
		// frame's azimuth and zenith. updateUnits reads these two angles.
		this.func_70107_b(this.getFrame().jointPos.getX(), this.getFrame().jointPos.getY(), this.getFrame().jointPos.getZ());
		this.field_70177_z = this.getFrame().azimuth;
		this.field_70125_A = this.getFrame().zenith;
		//set truck front/rear angle
		this.bogieFrontAnglePrev = this.bogieFrontAngle;
		this.bogieRearAnglePrev = this.bogieRearAngle;
		this.bogieFrontAngle = this.getFrame().getFrontAzimuth();
		this.bogieRearAngle = this.getFrame().getRearAzimuth();
	}
	
	/**
	 * For each coupled end, this finds which end of the partner points back, resolves the pair and
	 * writes the same stretch to both stocks' fields.
	 */
	public void updateCouplings() {
		if(this.isCoupledFront() && this.couplerPosFront != null) {
			// The break limit is three times the coupler's free draw, so a drawFree of 0.1 breaks
			// above 0.3.
			float drawLimit = 3.0F * this.getCouplerFront().getDrawFree();
			float stretch = 0.0F;
			if(this.couplerCartFront.isCoupledToRear(this) && this.couplerCartFront.couplerPosRear != null) {
				stretch = this.resolveCoupling(this.couplerPosFront, this.couplerCartFront,
						this.couplerCartFront.couplerPosRear, this.getCouplerFront(), true);
				this.couplerCartFront.couplerStretchRear = this.couplerStretchFront = stretch;
			} else if(this.couplerCartFront.isCoupledToFront(this) && this.couplerCartFront.couplerPosFront != null) {
				stretch = this.resolveCoupling(this.couplerPosFront, this.couplerCartFront,
						this.couplerCartFront.couplerPosFront, this.getCouplerFront(), true);
				this.couplerCartFront.couplerStretchFront = this.couplerStretchFront = stretch;
			}
			// An overstretched coupling is released and a break sound played. This only happens
			// where field_72995_K is false, after 20 ticks, and unless
			// Config.allowCouplerOverstretch is set.
			if(!this.field_70170_p.field_72995_K
					&& this.field_70173_aa > 20 && stretch > drawLimit
					&& !Config.allowCouplerOverstretch) {
				this.releaseFront();
				this.field_70170_p.func_184148_a(null, this.field_70165_t, this.field_70163_u, this.field_70161_v, HandlerStockSounds.coupler_break, SoundCategory.MASTER, 0.5F, 1F);
			}
		}
		if(this.isCoupledRear() && this.couplerPosRear != null) {
			float drawLimit = 3.0F * this.getCouplerRear().getDrawFree();
			float stretch = 0.0F;
			if(this.couplerCartRear.isCoupledToRear(this) && this.couplerCartRear.couplerPosRear != null) {
				stretch = this.resolveCoupling(this.couplerPosRear, this.couplerCartRear, this.couplerCartRear.couplerPosRear, this.getCouplerRear(), true);
				this.couplerCartRear.couplerStretchRear = this.couplerStretchRear = stretch;
			} else if(this.couplerCartRear.isCoupledToFront(this) && this.couplerCartRear.couplerPosFront != null) {
				stretch = this.resolveCoupling(this.couplerPosRear, this.couplerCartRear, this.couplerCartRear.couplerPosFront, this.getCouplerRear(), true);
				this.couplerCartRear.couplerStretchFront = this.couplerStretchRear = stretch;
			}
			if(!this.field_70170_p.field_72995_K
					&& this.field_70173_aa > 20 && stretch > drawLimit
					&& !Config.allowCouplerOverstretch) {
				this.releaseRear();
				this.field_70170_p.func_184148_a(null, this.field_70165_t, this.field_70163_u, this.field_70161_v, HandlerStockSounds.coupler_break, SoundCategory.MASTER, 0.5F, 1F);
			}
		}
	}
	
	/**
	 * Returns the signed coupler gap and applies spring-damper forces to both stocks. It pulls
	 * above drawFree when doDraw is set, and pushes whenever the gap is negative.
	 */
	private float resolveCoupling(RotaVec posA, RollingStock stock, RotaVec posB, EnumCoupler coupler, boolean doDraw) {

		// The yaw difference is wrapped to 0 to 180 degrees. Below 90 it is mirrored, so alpha is
		// the angle between the two coupler arms.
		float dYaw = Math.abs(MathHelper.func_76142_g(this.field_70177_z - stock.field_70177_z));
		float alpha = dYaw < 90.0F ? 180.0F - dYaw : dYaw;
		float current =  (float)Math.hypot(this.field_70165_t - stock.field_70165_t, this.field_70161_v - stock.field_70161_v);
		float armA = Math.abs(posA.getRelZIn());
		float armB = Math.abs(posB.getRelZIn());
		// Law of cosines on the two arms. Arms of 2 and 2 give an ideal 4 when aligned (alpha 180)
		// and about 3.46 at alpha 120.
		float ideal = (float)Math.sqrt(armA*armA + armB*armB - 2F*armA*armB*Math.cos(Math.toRadians(alpha)));
		float stretch = current - ideal;
		float gap = UtilMath.dist(posA, posB);
		// Only the sign comes from center distance versus ideal; the magnitude is the actual gap
		// between the two coupler points.
		stretch = Math.signum(stretch) * gap;
		// The sign of each arm tells whether it is a front or rear coupler, so damper is the
		// closing or opening rate along the couplers.
		float damper = Math.signum(posA.getRelZIn()) * this.speed + Math.signum(posB.getRelZIn()) * stock.speed;
		float drawFree = coupler.getDrawFree();
		float bufferFree = coupler.getBufferFree();
		// The buffer collision scan passes doDraw false, so uncoupled stock can only push each
		// other and never pull.
		if(doDraw && stretch > drawFree) {
			float drawBase = (coupler.getDrawRigidity() * (stretch - drawFree));
			float drawDamp = coupler.getDrawDamping()*damper;
			this.applyMotionSelfForward(Math.signum(posA.getRelZIn()) * drawBase - Math.signum(posA.getRelZIn()) * drawDamp);
			stock.applyMotionSelfForward(Math.signum(posB.getRelZIn()) * drawBase - Math.signum(posB.getRelZIn()) * drawDamp);
		} else if(stretch < 0) {
			// Past bufferFree the frame rigidity and damping take over. With bufferFree 0.1, a
			// stretch of -0.05 uses the buffer values and -0.15 uses the frame values.
			float bufferBase =    stretch * (stretch < -bufferFree ? coupler.getBufferFrameRigidity() : coupler.getBufferRigidity());
			float bufferDamp = damper * (stretch < -bufferFree ? coupler.getBufferFrameDamping()   : coupler.getBufferDamping());
			this.applyMotionSelfForward(Math.signum(posA.getRelZIn()) * bufferBase - Math.signum(posA.getRelZIn()) * bufferDamp);
			stock.applyMotionSelfForward(Math.signum(posB.getRelZIn()) * bufferBase - Math.signum(posB.getRelZIn()) * bufferDamp);
		}
		return stretch;
	}
	
	public void initiateCouplerFind() {
		// Each search gets its own five tries.
		this.couplerFindFlag = true;
		this.couplerFindCount = 0;
	}	
	
	/**
	 * Scans the stock map for the UUIDs stored at each end and links the partner's back-reference
	 * on whichever of its ends stores this UUID. Null map entries fail the instanceof test and are
	 * skipped.
	 */
	public void findCoupled() {
		if(!this.frontCartUUID.equals("")) {
			for(Object o : RoW.getRespectiveStockMap(this.field_70170_p).values())
				if(o instanceof RollingStock 
				&& ((RollingStock)o).UUID.equals(this.frontCartUUID)) {
					this.couplerCartFront = (RollingStock)o;
					if(((RollingStock)o).frontCartUUID.equals(this.UUID)) {
						((RollingStock)o).couplerCartFront = this;
					} else if(((RollingStock)o).rearCartUUID.equals(this.UUID)) {
						((RollingStock)o).couplerCartRear = this;
					}
					break;
				}
		} else {
			this.couplerCartFront = null;
		}
		if(!this.rearCartUUID.equals("")) {
			for(Object o : RoW.getRespectiveStockMap(this.field_70170_p).values())
				if(o instanceof RollingStock 
				&& ((RollingStock)o).UUID.equals(this.rearCartUUID)) {
					this.couplerCartRear = (RollingStock)o;
					if(((RollingStock)o).frontCartUUID.equals(this.UUID)) {
						((RollingStock)o).couplerCartFront = this;
					} else if(((RollingStock)o).rearCartUUID.equals(this.UUID)) {
						((RollingStock)o).couplerCartRear = this;
					}
					break;
			}
		} else 
			this.couplerCartRear = null;
	}
	
	/**
	 * Checks every other uncoupled stock for coupler contact. A contact within 2.75 either couples
	 * the pair, when both have couplingModeOn, or applies buffer-only forces.
	 */
	public void updateBufferCollisions() {
		for(Map.Entry<Integer, RollingStock> e : RoW.getRespectiveStockMap(this.field_70170_p).entrySet()) {
			RollingStock stock = e.getValue();
			if(stock != null && stock != this && !this.isCoupledToFront(stock) && !this.isCoupledToRear(stock)
			&& !(this.isCoupledRear() && this.isCoupledFront())) {
				this.updateUnits();
				stock.updateUnits();
				float dx = 0; float dz = 0; float df1, dr1, df2, dr2;
				// df1 and dr1 measure from the other stock's couplers to this center; df2 and dr2
				// measure from this stock's couplers to the other center. The smaller of df2 and
				// dr2 picks this stock's facing end.
				df1 = (float)Math.hypot(stock.couplerPosFront.getX() - this.field_70165_t, stock.couplerPosFront.getZ() - this.field_70161_v);
				dr1 = (float)Math.hypot(stock.couplerPosRear.getX() - this.field_70165_t, stock.couplerPosRear.getZ() - this.field_70161_v);
				df2 = (float)Math.hypot(this.couplerPosFront.getX() - stock.field_70165_t, this.couplerPosFront.getZ() - stock.field_70161_v);
				dr2 = (float)Math.hypot(this.couplerPosRear.getX() - stock.field_70165_t, this.couplerPosRear.getZ() - stock.field_70161_v); 
				if(df2 < dr2) {
					// The other stock's coupler must lie within this end's coupler shift of this
					// center, 2 by default, to count.
					if(df1 < this.frontCouplerShift) { //front - front
						dx = -this.couplerPosFront.getX() + stock.couplerPosFront.getX();
						dz = -this.couplerPosFront.getZ() + stock.couplerPosFront.getZ();
					} else if(dr1 < this.frontCouplerShift) { //front - rear
						dx = -this.couplerPosFront.getX() + stock.couplerPosRear.getX();
						dz = -this.couplerPosFront.getZ() + stock.couplerPosRear.getZ();
					}
				} else {
					if(df1 < this.rearCouplerShift) { //rear - front
						dx = -this.couplerPosRear.getX() + stock.couplerPosFront.getX();
						dz = -this.couplerPosRear.getZ() + stock.couplerPosFront.getZ();
					} else if(dr1 < this.rearCouplerShift) { //rear - rear
						dx = -this.couplerPosRear.getX() + stock.couplerPosRear.getX();
						dz = -this.couplerPosRear.getZ() + stock.couplerPosRear.getZ();
					}
				}
				// Zero offsets mean no coupler was close enough, so nothing happens.
				if(dx != 0 || dz != 0) {
					if(Math.hypot(dx, dz) < 2.75) {
						if(this.couplingModeOn && stock.couplingModeOn) { 
							this.func_70108_f(stock);
						} else {
							if(df2 < dr2) {
								// The partner's nearer coupler is chosen by comparing df1 and dr1.
								this.couplerStretchFront = this.resolveCoupling(this.couplerPosFront, stock, df1 < dr1 ? stock.couplerPosFront : stock.couplerPosRear, this.getCouplerFront(), false);
							} else {
								this.couplerStretchRear = this.resolveCoupling(this.couplerPosRear, stock, df1 < dr1 ? stock.couplerPosFront : stock.couplerPosRear, this.getCouplerRear(), false);		
							}
						}
					}
				}
			}
		}
	}

	/** Collision handling */
	@Override
	public void func_70108_f(Entity entity) 
	{
		// field_70144_Y is set to 0 while stock-on-stock contact is handled and restored to 1
		// afterwards.
		if(entity instanceof RollingStock) 
		{
			RollingStock stock = (RollingStock)entity;
			this.field_70144_Y = 0;
			if(this.couplingModeOn) 
			{
				if(stock.couplingModeOn) 
				{
					// Coupling is decided only where field_72995_K is false; the result reaches
					// clients through sendUpdateToClient.
					if(this.field_70170_p.field_72995_K) return;
					float df = (float)Math.hypot(this.couplerPosFront.getX() - stock.field_70165_t, this.couplerPosFront.getZ() - stock.field_70161_v);
					float dr = (float)Math.hypot(this.couplerPosRear.getX() - stock.field_70165_t, this.couplerPosRear.getZ() - stock.field_70161_v);
					// Each stock's end nearest the other stock's center is chosen.
					boolean thisFront = df < dr;
					df = (float)Math.hypot(this.field_70165_t - stock.couplerPosFront.getX(), this.field_70161_v - stock.couplerPosFront.getZ());
					dr = (float)Math.hypot(this.field_70165_t - stock.couplerPosRear.getX(), this.field_70161_v - stock.couplerPosRear.getZ());
					boolean stockFront = df < dr;
					// Coupling needs identical coupler types at the two touching ends; anything
					// else gives a mismatch message.
					boolean canCouple = (thisFront ? this.getCouplerFront() : this.getCouplerRear()) == (stockFront ? stock.getCouplerFront() : stock.getCouplerRear());
					if(canCouple) 
					{
						if(thisFront) 
						{	
							this.couplerCartFront = stock;
							this.frontCartUUID = stock.UUID;
							this.renderCouplerFront = true;
						} else 
						{
							this.couplerCartRear = stock;
							this.rearCartUUID = stock.UUID;
							this.renderCouplerRear = true;
						}
						if(stockFront) 
						{
							stock.couplerCartFront = this;
							stock.frontCartUUID = this.UUID;
						} else 
						{
							stock.couplerCartRear = this;
							stock.rearCartUUID = this.UUID;
						}
						
						// The message goes to every player through func_148539_a.
						if(!this.field_70170_p.field_72995_K) FMLCommonHandler.instance()
													.getMinecraftServerInstance().func_184102_h().func_184103_al()
													.func_148539_a(new TextComponentTranslation("Coupled!"));
						
					} else 	if(!this.field_70170_p.field_72995_K) FMLCommonHandler.instance()
																		.getMinecraftServerInstance().func_184102_h().func_184103_al()
																		.func_148539_a(new TextComponentTranslation("Coupler mismatch!"));
					// Both stocks leave coupling mode after any attempt, so a new coupling needs
					// both switched on again.
					this.couplingModeOn = false;
					stock.couplingModeOn = false;
					
					this.sendUpdateToClient();
					stock.sendUpdateToClient();
				}
			} else 
				super.func_70108_f(entity);
			this.field_70144_Y = 1;
		} else if(entity instanceof EntityPlayer) {
			// Player contact is ignored unless Config.canPushStock is set. When allowed, it is
			// handled with field_70144_Y at 0.95 and then restored.
			if (!Config.canPushStock) return;
			this.field_70144_Y = 0.95F;
			super.func_70108_f(entity);
			this.field_70144_Y = 1;
		}
	}
	
	/**
	 * Player contact is routed through the same collision handling.
	 */
	public void func_70100_b_(EntityPlayer player) 
	{
		this.func_70108_f(player);
	}
	
		//simply sets self movement. when -value, movement done towards negative
		public void setMotionSelf(float v){
			// Overwrites rather than adds. v of -0.2 with unit (0, 0, 1) gives motion (0, 0,
			// -0.2).
			this.field_70159_w = unitX * v;
			this.field_70181_x = unitY * v;
			this.field_70179_y = unitZ * v;
		}
		
		/**
		 * Adds motion along the body direction through func_70024_g; the reverse variant negates
		 * it.
		 */
		private void applyMotionSelfForward(float v) {
			this.func_70024_g(unitX * v, unitY * v, unitZ * v);
		}
		
		private void applyMotionSelfReverse(float v) {
			this.func_70024_g(-unitX * v, -unitY * v, -unitZ * v);
		}
			
		/**
		 * Moves this stock and passes the push to a front partner only while that pair is
		 * compressed. If the partner faces this stock with its own front, the direction flips, so
		 * the push keeps travelling away from this stock.
		 */
		private void applyMotionBufferedForward(float motion) {
			this.applyMotionSelfForward(motion);
			if(this.isCoupledFront() && this.isBufferedFront()) {
				if(this.couplerCartFront.isCoupledToFront(this)) {
					this.couplerCartFront.applyMotionBufferedReverse(motion);
				} else if(this.couplerCartFront.isCoupledToRear(this)) { 
					this.couplerCartFront.applyMotionBufferedForward(motion);
				}
			}
		}
		
		private void applyMotionBufferedReverse(float motion) {
			this.applyMotionSelfReverse(motion);
			if(this.isCoupledRear() && this.isBufferedRear()) {
				if(this.couplerCartRear.isCoupledToFront(this)) {
					this.couplerCartRear.applyMotionBufferedReverse(motion);
				} else if(this.couplerCartRear.isCoupledToRear(this)) { 
					this.couplerCartRear.applyMotionBufferedForward(motion);
				}
			}
		}
		
		/**
		 * Moves this stock and pulls a rear partner only while that pair is drawn. A partner
		 * coupled rear-to-rear gets the opposite direction, so it still follows.
		 */
		private void applyMotionDrawnForward(float motion) {
			this.applyMotionSelfForward(motion);
			if(this.isCoupledRear() && this.isDrawnRear()) {
				if(this.couplerCartRear.isCoupledToFront(this)) {
					this.couplerCartRear.applyMotionDrawnForward(motion);
				} else if(this.couplerCartRear.isCoupledToRear(this)) { 
					this.couplerCartRear.applyMotionDrawnReverse(motion);
				}
			}
		}
		
		private void applyMotionDrawnReverse(float motion) {
			this.applyMotionSelfReverse(motion);
			if(this.isCoupledFront() && this.isDrawnFront()) {
				if(this.couplerCartFront.isCoupledToFront(this)) {
					this.couplerCartFront.applyMotionDrawnForward(motion);
				} else if(this.couplerCartFront.isCoupledToRear(this)) { 
					this.couplerCartFront.applyMotionDrawnReverse(motion);
				}
			}
		}
		
		//helper mass functions:
	    public float getMassSelf() {
	    	return this.massBare;
	    }
	    
	    /**
	     * Both chains include this stock, so its own mass is subtracted once. Three cars of mass
	     * 4, with two drawn behind and none buffered in front, give 12 plus 4 minus 4, which is
	     * 12.
	     */
	    public float getMassCompound(boolean forward) {
	    	return ((forward) ? this.getMassDrawnRear() + this.getMassBufferedFront() : this.getMassDrawnFront() + this.getMassBufferedRear()) - this.getMassSelf();
	    }
	    
		/**
		 * Sums masses back along the drawn chain, switching to the partner's opposite end so the
		 * walk continues away from this stock.
		 */
		public float getMassDrawnRear() {
			if(this.isCoupledRear() && this.isDrawnRear()) {
				if(this.couplerCartRear.isCoupledToFront(this)) {
					return this.getMassSelf() + this.couplerCartRear.getMassDrawnRear();
				} else if(this.couplerCartRear.isCoupledToRear(this)) { 
					return this.getMassSelf() + this.couplerCartRear.getMassDrawnFront();
				}
			} 
			return this.getMassSelf();
		}
		
		public float getMassDrawnFront() {
			if(this.isCoupledFront() && this.isDrawnFront()) {
				if(this.couplerCartFront.isCoupledToFront(this)) {
					return this.getMassSelf() + this.couplerCartFront.getMassDrawnRear();
				} else if(this.couplerCartFront.isCoupledToRear(this)) { 
					return this.getMassSelf() + this.couplerCartFront.getMassDrawnFront();
				}
			} 
			return this.getMassSelf();
		}
		
		/**
		 * isBufferedRear already requires a coupling, so couplerCartRear is non-null whenever it
		 * is dereferenced.
		 */
		public float getMassBufferedRear() {
			if(this.isBufferedRear()) {
				if(this.couplerCartRear.isCoupledToFront(this)) {
					return this.getMassSelf() + this.couplerCartRear.getMassBufferedRear();
				} else if(this.couplerCartRear.isCoupledToRear(this)) { 
					return this.getMassSelf() + this.couplerCartRear.getMassBufferedFront();
				}
			} 
			return this.getMassSelf();
		}
		
		public float getMassBufferedFront() {
			if(this.isBufferedFront()) {
				if(this.couplerCartFront.isCoupledToFront(this)) {
					return this.getMassSelf() + this.couplerCartFront.getMassBufferedRear();
				} else if(this.couplerCartFront.isCoupledToRear(this)) { 
					return this.getMassSelf() + this.couplerCartFront.getMassBufferedFront();
				}
			} 
			return this.getMassSelf();
		}
		
		/**
		 * Buffered means stretch at or below 0. Drawn means at least 0.89 of drawFree, so with
		 * drawFree 0.1 that is 0.089. Stretch in between belongs to neither chain.
		 */
		private boolean isBufferedRear() {
			return this.isCoupledRear() && couplerStretchRear <= 0;
		}
		
		private boolean isBufferedFront() {
			return this.isCoupledFront() && couplerStretchFront <= 0;
		}
		
		private boolean isDrawnRear() {
			return this.isCoupledRear() && couplerStretchRear >= this.getCouplerRear().getDrawFree() * 0.89F;
		}
		
		private boolean isDrawnFront() {
			return this.isCoupledFront() && couplerStretchFront >= this.getCouplerFront().getDrawFree() * 0.89F;
		}
		
	    /**
	     * Reference identity, not UUID comparison.
	     */
	    private boolean isCoupledToRear(RollingStock stock) {
	        return stock == this.couplerCartRear;
	    }

	    private boolean isCoupledToFront(RollingStock stock) {
	        return stock == this.couplerCartFront;
	    }
	    
	    public boolean isCoupledRear() {
	    	return couplerCartRear != null;
	    }
	    
	    public boolean isCoupledFront() {
	    	return couplerCartFront != null;
	    }
		
		/**
		 * Yaw 0 gives (0, 0, 1) and yaw 90 gives (-1, 0, 0). On a slope with pitch 30 the
		 * horizontal part is scaled by about 0.866 and unitY becomes -0.5.
		 */
		public void updateUnits() //obtain unit vectors in the directions of the locomotive base
	    {
		      this.unitX = (float)-Math.sin(Math.toRadians(this.field_70177_z));
		      this.unitY = 0;
		      this.unitZ = (float)Math.cos(Math.toRadians(this.field_70177_z));
	    	if(this.getFrame() != null && this.getFrame().isOnSlope()){
		      this.unitX *= Math.cos(Math.toRadians(this.field_70125_A));
		      this.unitY = (float)-Math.sin(Math.toRadians(this.field_70125_A));
		      this.unitZ *= Math.cos(Math.toRadians(this.field_70125_A));
	    	}
	    	// Refreshes the attached points so coupler and seat positions follow the current pose.
	    	// Callers such as updateBufferCollisions rely on this before reading them.
	    	if(this.couplerPosRear != null) this.couplerPosRear.onUpdate();
	    	if(this.couplerPosFront != null) this.couplerPosFront.onUpdate();
	    	if(this.couplerAxisPosRear != null) this.couplerAxisPosRear.onUpdate();
	    	if(this.couplerAxisPosFront != null) this.couplerAxisPosFront.onUpdate();
	    	if(this instanceof IDriveableTruck) {
	    		((IDriveableTruck)this).getDriverPos().onUpdate();
	    		((IDriveableTruck)this).getDriverPosRear().onUpdate();
	    		((IDriveableTruck)this).getDriverPosFront().onUpdate();
	    	}
	    	
	    }
	    
	    @Override
	    public abstract RollerFrame getFrame();
	    
	    /**
	     * Left empty, so calls through this method change nothing; the pose comes from
	     * updateFrame.
	     */
	    @SideOnly(Side.CLIENT)
	    public void func_180426_a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport) 
	    { }

		/**
		 * Previous and current positions are set to the same values.
		 */
		public void setPositionAndPrev(double x, double y, double z) {
			this.func_70107_b(x, y, z);
			this.field_70169_q = x;
			this.field_70167_r = y;
			this.field_70166_s = z;
		}
		
		public float getYawOffset() {
			return 0.0F;
		}
		
		/**
		 * Keeps the rider's angle within 105 degrees either side of the yaw offset. A delta of 150
		 * with offset 0 is clamped to 105, so the rider is turned back 45 degrees.
		 */
		protected void applyYawToEntity(Entity entity) {
	        entity.func_181013_g(this.field_70177_z);
	        float yawMin = this.getYawOffset() - 105.0F;
	        float yawMax = this.getYawOffset() + 105.0F;
	        float deltaYaw = MathHelper.func_76142_g(entity.field_70177_z - this.field_70177_z);
	        float clampedYaw = MathHelper.func_76131_a(deltaYaw, yawMin, yawMax);
	        entity.field_70126_B += clampedYaw - deltaYaw;
	        entity.field_70177_z += clampedYaw - deltaYaw;
	        entity.func_70034_d(entity.func_70079_am() + this.getYawOffset());
	        entity.func_181013_g(this.field_70177_z + this.getYawOffset());
	        entity.func_70034_d(entity.func_70079_am() + this.getYawOffset());
		}
		
		@SideOnly(Side.CLIENT)
	    public void func_184190_l(Entity e){ }
		
		/*
		 * Sets passenger's position and rotation at the given point
		 */
		public void applyPositionToPassenger(Entity passenger, RotaVec point) {
		        // Does nothing for a null point or for an entity that no longer rides this stock.
		        if (point != null && (passenger.func_184187_bx() == this && this.func_184196_w(passenger))) {

		        	// The point is refreshed before it is read so the rider lands on this tick's
		        	// position.
		        	point.onUpdate();
	                passenger.func_70080_a(point.getX(), point.getY(), point.getZ(), passenger.field_70177_z, passenger.field_70125_A);
	                // The rider turns by this stock's angle change since the previous tick
	                // (field_70177_z minus field_70126_B, wrapped), and also takes on its motion.
	                float deltaRotation = MathHelper.func_76142_g(this.field_70177_z - this.field_70126_B);
	                passenger.field_70177_z += deltaRotation;
	                passenger.func_70034_d(passenger.func_70079_am() + deltaRotation);
	                passenger.field_70159_w = this.field_70159_w;
	                passenger.field_70181_x = this.field_70181_x;
	                passenger.field_70179_y = this.field_70179_y;
	                
		        }
		}
		
		/**
		 * Update point for passenger, according to passenger type (currently only utilised in IDriveableTruck)
		 * @param passenger
		 * @return RotaVec
		 */
		public RotaVec getPositionForPassenger(Entity passenger) {
			// Only IDriveableTruck stock has seats. Slots 0, 1 and 2 map to the driver, rear and
			// front points; any other rider gets null.
			if(this instanceof IDriveableTruck) {
	            if (passenger.func_184187_bx() == this && this.func_184196_w(passenger)) { 
	            	if(this.passengers.get(0) == passenger)
	            		return ((IDriveableTruck)this).getDriverPos();
	            	if(this.passengers.get(1) == passenger)
	            		return ((IDriveableTruck)this).getDriverPosRear();
	            	if(this.passengers.get(2) == passenger)
	            		return ((IDriveableTruck)this).getDriverPosFront();
	            }
			}
			return null;
		}
		
		public abstract RotaVec getDismountPosition(Entity passenger);
		
		/**
		 * Places a current rider at its seat point, as onUpdatePost does each tick.
		 */
		public void func_184232_k(Entity passenger) {
	        if (passenger.func_184187_bx() == this && this.func_184196_w(passenger)) 
				this.applyPositionToPassenger(passenger, this.getPositionForPassenger(passenger));
	    }
		
		public void func_184225_p(Entity passenger) {
			// Throws while the entity still rides this stock, then drops every map entry holding
			// that entity.
			if(passenger.func_184187_bx() == this) throw new IllegalStateException("Use x.stopRiding(y), not y.removePassenger(x)");
			
			passengers.entrySet().removeIf(e -> e.getValue() == passenger);
		}
		
		public void func_184226_ay(){
			// iterate over a copy, dismounting removes the entry from the map
			for(Entity e : Lists.newArrayList(passengers.values())) 
				e.func_184210_p();
		}
			
		/**
		 * Adds a rider as the specified passenger index.
		 */
		public void addPassenger(int key, Entity passenger){
			if(passenger.func_184187_bx() != this) throw new IllegalStateException("Use x.startRiding(y), not y.addPassenger(x)");
			this.passengers.put(key, passenger);	
		}	
		
		@Override
		protected void func_184200_o(Entity passenger){
			if(passenger.func_184187_bx() != this) throw new IllegalStateException("Use x.startRiding(y), not y.addPassenger(x)");
			if(this instanceof IDriveableTruck) 
				this.addPassenger(((IDriveableTruck)this).getNextPass(), passenger);
			else this.passengers.put(0, passenger);
		}
		
		@Override
	    public List<Entity> func_184188_bt()
	    {
	        // Returns a new list each call, so callers may iterate it while the map changes.
	        return this.passengers.isEmpty() ? Collections.emptyList() : Lists.newArrayList(this.passengers.values());
	    }
		
		/**
		 * Limits which slots func_70037_a restores from NBT; at 0 only slot 0 is relinked.
		 */
		public int getMaxPassengerIndex() {return 0;}
		
		/**
		 * Only the rider in slot 0 controls the stock.
		 */
		public boolean canControl(Entity entity) {return this.passengers.get(0) == entity;}
		
		public boolean shouldRiderSit(){return false;}
	    
	    @Override
	    public boolean func_70075_an(){return true;}
	    
		@Override
		public boolean func_70067_L(){
			return true;
		}
		
		@Override
		public boolean func_70104_M(){
			return true;
		}
		
		/**
		 * Other entities collide with this stock's own box.
		 */
		@Nullable
		@Override
		public AxisAlignedBB func_70046_E(){
			return this.func_174813_aQ();
		}
		
		/**
		 * Broadcasts a full NBT snapshot from func_189511_e to all clients, and only where
		 * field_72995_K is false.
		 */
		public void sendUpdateToClient() 
		{
			if (this.field_70170_p.field_72995_K) return;
			NBTTagCompound nbttagcompound = new NBTTagCompound();
			this.func_189511_e(nbttagcompound);
			RoWStock.network.sendToAll(new PacketNBT(this.func_145782_y(), nbttagcompound));
		}
		
		@Override
        protected void func_180429_a(BlockPos pos, Block blockIn) {}
    
		/**
		 * Restores coupling UUIDs and restarts the five-attempt search so references relink, then
		 * restores plugin controls and, where field_72995_K is false, riders. Finally it forces
		 * the frame rotations, which needs getFrame to return a frame at this point.
		 */
		@Override
		protected void func_70037_a(NBTTagCompound tag) {
			this.UUID = tag.func_74779_i("UUID");
			this.rearCartUUID = tag.func_74779_i("rearCartUUID");
			this.frontCartUUID = tag.func_74779_i("frontCartUUID");
			this.couplingModeOn = tag.func_74767_n("couplingModeOn");
			this.renderCouplerRear = tag.func_74767_n("renderCouplerRear");
			this.renderCouplerFront = tag.func_74767_n("renderCouplerFront");
			this.initiateCouplerFind();
			if(this instanceof IReverseD3)
				((IReverseD3)this).setReverse(IReverseD3.EnumReserveP3.values()[tag.func_74771_c("reverse")]);
			if(this instanceof IRegulatorD5)
				((IRegulatorD5)this).setRegulator(IRegulatorD5.EnumRegulatorP5.values()[tag.func_74771_c("regulator5")]);
			if(this instanceof IRegulatorD2)
				((IRegulatorD2)this).setRegulator(IRegulatorD2.EnumRegulatorP2.values()[tag.func_74771_c("regulator2")]);
			if(this instanceof IRegulatorA) {
				((IRegulatorA)this).setRegulator(tag.func_74762_e("regulatorA"));
				((IRegulatorA)this).setIsRegulatorZeroed(tag.func_74767_n("regulatorA_isZeroed"));
			}
			if(this instanceof IReverseA) {
				((IReverseA)this).setReverse(tag.func_74762_e("reverseA"));
				((IReverseA)this).setIsReverseZeroed(tag.func_74767_n("reverseA_isZeroed"));
			}
			if(this instanceof IBrakeScrew) {
				((IBrakeScrew)this).setBrakeScrewPercentile(tag.func_74760_g("brakeScrew"));
				((IBrakeScrew)this).setBrakeScrewPercentilePrev(tag.func_74760_g("brakeScrew"));
			}
			// Riders are relinked by matching each world entity's func_110124_au string against
			// keys "_0" up to getMaxPassengerIndex. Each match is dismounted through func_184210_p
			// and put in its slot.
			if(!this.field_70170_p.field_72995_K) {
				NBTTagCompound pass = tag.func_74775_l("passengers");
				int passCount = tag.func_74762_e("passCount");
				this.passengers = new HashMap<Integer, Entity>();
				if(passCount > 0)
					for(int i = 0; i < this.field_70170_p.field_72996_f.size(); i++) {
						Entity e = this.field_70170_p.field_72996_f.get(i);
						for(int j = 0; j <= this.getMaxPassengerIndex(); j++) {
							if(String.valueOf(e.func_110124_au()).equals(pass.func_74779_i("_" + j))) {
								e.func_184210_p();
									this.passengers.put(j, e);
								
							}
						}		
					}
			}
			this.getFrame().forceRotations(this);
		}

		/**
		 * Writes the fields func_70037_a reads, with the same keys and ordinal encoding.
		 */
		@Override
		protected void func_70014_b(NBTTagCompound tag) {
			tag.func_74778_a("UUID", this.UUID);
			tag.func_74778_a("rearCartUUID", this.rearCartUUID);
			tag.func_74778_a("frontCartUUID", this.frontCartUUID);
			tag.func_74757_a("couplingModeOn", this.couplingModeOn);
			tag.func_74757_a("renderCouplerRear", this.renderCouplerRear);
			tag.func_74757_a("renderCouplerFront", this.renderCouplerFront);
			if(this instanceof IReverseD3)
				tag.func_74774_a("reverse", (byte)((IReverseD3)this).getReverse().ordinal());
			if(this instanceof IRegulatorD5)
				tag.func_74774_a("regulator5", (byte)((IRegulatorD5)this).getRegulator().ordinal());
			if(this instanceof IRegulatorD2)
				tag.func_74774_a("regulator2", (byte)((IRegulatorD2)this).getRegulator().ordinal());
			if(this instanceof IRegulatorA) {
				tag.func_74768_a("regulatorA", ((IRegulatorA)this).getRegulator());
				tag.func_74757_a("regulatorA_isZeroed", ((IRegulatorA)this).getIsRegulatorZeroed());
			}
			if(this instanceof IReverseA) {
				tag.func_74768_a("reverseA", ((IReverseA)this).getReverse());
				tag.func_74757_a("reverseA_isZeroed", ((IReverseA)this).getIsReverseZeroed());
			}
			if(this instanceof IBrakeScrew) 
				tag.func_74776_a("brakeScrew", ((IBrakeScrew)this).getBrakeScrewPercentile());
			// Keys are "_" plus the slot index. passCount records how many were written, so
			// reading can skip the entity scan when it is 0.
			NBTTagCompound pass = new NBTTagCompound();
			for(Map.Entry<Integer, Entity> e : this.passengers.entrySet()) 
				pass.func_74778_a("_" + e.getKey(), String.valueOf(e.getValue().func_110124_au()));
			tag.func_74782_a("passengers", pass);
			tag.func_74768_a("passCount", pass.func_186856_d());
		}
		
		//Release both couplings
		public void release() {
			this.releaseFront();
			this.releaseRear();
		}
		
		/**
		 * Clears whichever of the partner's ends points back, then this end, and sends updates for
		 * both stocks.
		 */
		public void releaseFront() 
		{
			if(this.isCoupledFront()) {
				if(this.couplerCartFront.isCoupledToFront(this)) {
					this.couplerCartFront.frontCartUUID = "";
					this.couplerCartFront.couplerCartFront = null;
				} else if(this.couplerCartFront.isCoupledToRear(this)) { 
					this.couplerCartFront.rearCartUUID = "";
					this.couplerCartFront.couplerCartRear = null;
				}
				this.couplerCartFront.sendUpdateToClient();
			}
			this.frontCartUUID = "";
			this.couplerCartFront = null;
			this.sendUpdateToClient();
		}
		
		public void releaseRear() 
		{
			if(this.isCoupledRear()) {
				if(this.couplerCartRear.couplerCartFront == this) {
					this.couplerCartRear.frontCartUUID = "";
					this.couplerCartRear.couplerCartFront = null;
				} else if(this.couplerCartRear.couplerCartRear == this) { 
					this.couplerCartRear.rearCartUUID = "";
					this.couplerCartRear.couplerCartRear = null;
				}
				this.couplerCartRear.sendUpdateToClient();
			}
			this.rearCartUUID = "";
			this.couplerCartRear = null;
			this.sendUpdateToClient();
		}
		
		/**
		 * Releases both couplings so partners do not keep references, then nulls the map slot
		 * without removing it.
		 */
		@Override
		public void func_70106_y() 
		{
			this.release();
			this.field_70128_L = true;
			RoW.getRespectiveStockMap(this.field_70170_p).put(this.mapId, null);
		}
	    
	    @SideOnly(Side.CLIENT)
	    public AxisAlignedBB func_184177_bl(){
	        // Widened by the larger coupler shift, 2 by default, so couplers reaching past the box
	        // still render.
	        return this.func_174813_aQ().func_186662_g(Math.max(this.frontCouplerShift, this.rearCouplerShift));
	    }
	    
	    @SideOnly(Side.CLIENT)
	    @Override
	    public boolean func_70112_a(double distance){
	        double range = this.func_174813_aQ().func_72320_b();
	        // If the box size is NaN, 1 is used. With a box size of 2 and factor 1 the limit is 640,
	        // compared squared as 409600.
	        if (Double.isNaN(range)) range = 1.0D;
	        // The box size is also scaled by func_184183_bd, so larger values widen the range
	        // accordingly.
	        range = range * 64.0D * this.func_184183_bd() * 5;
	        return distance < range * range;
	    }
	    
	    /**
	     * Each overload gives the particle this stock's current motion as its velocity.
	     */
	    public void spawnParticle(EnumParticleTypes part, RotaVec vec) {
	    	this.field_70170_p.func_175688_a(part, vec.getX(), vec.getY(), vec.getZ(), field_70159_w, field_70181_x, field_70179_y, new int[0]);
	    }
	    
	    public void spawnParticle(EnumParticleTypes part, Vec3d vec) {
	    	this.field_70170_p.func_175688_a(part, vec.field_72450_a, vec.field_72448_b, vec.field_72449_c, field_70159_w, field_70181_x, field_70179_y, new int[0]);
	    }
	    
	    public void spawnParticle(EnumParticleTypes part, double x, double y, double z) {
	    	this.field_70170_p.func_175688_a(part, x, y, z, field_70159_w, field_70181_x, field_70179_y, new int[0]);
	    }
}
