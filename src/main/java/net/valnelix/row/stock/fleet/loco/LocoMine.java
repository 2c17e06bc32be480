/*
 * Defines a small locomotive whose constructor sets its size, coupler offsets, mass, speed cap,
 * tractive effort and wheel data, then builds its roller frame and driver seat point in init. Each
 * tick it checks the reverser and regulator multipliers. When both allow motion, it turns tractive
 * effort, scaled by them and divided by the compound mass, into a motion value and applies it in
 * the direction the reverser's sign gives. Reverser and regulator states live in two fields behind
 * the plugin getters and setters. On the client, one motor sound object is created and played.
 */
package net.valnelix.row.stock.fleet.loco;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.RoW;
import net.valnelix.row.common.math.RotativePoint;
import net.valnelix.row.stock.client.sound.SoundMinelokMotor;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.enumeration.EnumCoupler;
import net.valnelix.row.stock.core.plugin.RegulatorD2;
import net.valnelix.row.stock.core.plugin.ReverseD3;
import net.valnelix.row.stock.core.roller.RollerFrame;
import net.valnelix.row.stock.core.roller.RollerFrame2A;

public class LocoMine extends RollingStock implements ReverseD3, RegulatorD2 {

	@SideOnly(Side.CLIENT)
	private SoundMinelokMotor soundMotor;

	public RotativePoint driverPos;

	private RollerFrame2A frame;
	
	private float tractiveEffort;
	private float speedRelease;

	public LocoMine(World world)
	{
		super(world);
        this.func_70105_a(1.625F, 1.75F);
		this.rearCouplerShift = 1.9375F;
		this.frontCouplerShift = 1.625F;
		this.massBare = 3.0F;
		this.speedCap = 0.30F;

		this.tractiveEffort = 7F;
		this.speedRelease = 0.01F;
		this.wheelRadii = new float[] { 0.1875F, 0.1875F };
		this.wheelAngle = new float[] { 0.0F, 0.0F };
		// init must run after wheelRadii is assigned, because it reads wheelRadii[0] to build the
		// frame.
		init();
	}

	@Override
	public void init() 
	{
		super.init();
		// The frame starts at the current position and rotation, with offsets of plus and minus
		// 30/64 (0.46875) and the shared bodyOffset.
		this.frame = new RollerFrame2A(this.field_70170_p, (float)this.field_70165_t, (float)this.field_70163_u, (float)this.field_70161_v, this.field_70177_z, this.field_70125_A, this.wheelRadii[0], 30.0F * (1/64F), -30.0F * (1/64F), this.bodyOffset);

		// The seat point sits 24/64 down and 88/64 along from the body origin.
		this.driverPos = new RotativePoint(this, -0.0F, -24F * (1/64F), -88F * (1/64F), true);
	}
	
    @SideOnly(Side.CLIENT)
    public void addLoopingSounds()
    {
        super.addLoopingSounds();
        if (this.field_70170_p.field_72995_K)
        {
        	// The sound is created only on the first call and reused after that.
        	if(this.soundMotor == null)this.soundMotor = new SoundMinelokMotor(this);
		    RoW.proxy.playSound(this.soundMotor);
        }
    }

    
    @Override
	public RotativePoint getPositionForPassenger(Entity pass)
	{
		return this.driverPos;
	}
    
    @Override
    protected void func_184200_o(Entity passenger)
    {
        if (passenger.func_184187_bx() == this)
        {
        	// The one rider is always stored under key 0.
        	this.passengers.put(0, passenger);
        }
        else throw new IllegalStateException("Use x.startRiding(y), not y.addPassenger(x)");
    }
   
    @Override
    public void func_70071_h_()
    {
    	super.func_70071_h_();

		// No traction is added when the reverser multiplier is zero or the regulator multiplier is
		// zero or below.
		if(!(this.getReverseMult() == 0 || this.getRegulatorMult() <= 0))
		{
			float massCompound = this.getMassCompound(this.getReverseMult() > 0);
			// For example, effort 7, both multipliers 1 and compound mass 3 give 7 * 1 * 1 / 3 *
			// 0.05 ≈ 0.117. The reverser's sign picks both the mass side and the direction.
			float motion = this.getTractiveEffort() * this.getReverseMultAbs() * this.getRegulatorMult() / massCompound * 0.05F;
			this.applyMotionCompound(this.getReverseMult() > 0, motion);
		}

    }
    
    // Full effort below the release speed, then it falls off with speed
    public float getTractiveEffort()
    {
    	if(Math.abs(this.speed) >= this.speedRelease)
    	{
    		// Falls by the speed beyond speedRelease; with 0.01, at speed 0.3 the effort is
    		// 7 - 0.29 = 6.71. Clamped so it never goes negative.
    		return (float) Math.max(0, this.tractiveEffort - 1.0 * (Math.abs(this.speed) - this.speedRelease));
    	}else
    	{
    		return this.tractiveEffort;
    	}
    }
    
    @Override
	public RollerFrame getFrame() 
	{
		return this.frame;
	}

    @Override
	public EnumCoupler getCouplerFront()
	{
		return EnumCoupler.LinkNPinMining750;
	}
	
    @Override
	public EnumCoupler getCouplerRear()
	{
		return EnumCoupler.LinkNPinMining750;
	}
	
	@Override
    public boolean func_70067_L()
    {
        return true;
    }
    
    @Override
    public boolean func_70104_M()
    {
        return false;
    }

    
	private EnumReserveP3 reverse = EnumReserveP3.NEUTRAL;
	private EnumRegulatorP2 regulator = EnumRegulatorP2.STOP;

	@Override
	public EnumReserveP3 getReverse() 
	{
		return this.reverse;
	}
	
	@Override
	public void setReverse(EnumReserveP3 state) 
	{
		this.reverse = state;
	}
	
	@Override
	public EnumRegulatorP2 getRegulator() 
	{
		return this.regulator;
	}

	@Override
	public void setRegulator(EnumRegulatorP2 state) 
	{
		this.regulator = state;
	}

	@Override
	public boolean doSound() {
		return true;
	}
	
}
