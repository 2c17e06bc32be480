/*
 * Plays a client-only looping motor sound for a LocoMinelok, easing field_147662_b and
 * field_147663_c each func_73660_a call toward targets taken from the regulator notch. A null
 * regulator or STOP aims at 0.01 and 1.0; any other notch aims at volumeCap 1.2 and a value scaled
 * by ordinal between 1.0 and 1.75. Each value moves a fixed step per call and snaps to its target
 * once inside a band twice the step, so it cannot overshoot and oscillate.
 */
package net.valnelix.row.stock.client.sound;

import net.minecraft.client.audio.MovingSound;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.stock.core.plugin.IRegulatorD2;
import net.valnelix.row.stock.fleet.loco.LocoMinelok;

@SideOnly(Side.CLIENT)
public class SoundMinelokMotor extends MovingSound {

	private LocoMinelok loco;
	/**
	 * Fixed at 1.2 in the constructor and used as the target for every running notch.
	 */
	private final float volumeCap;
	
	public SoundMinelokMotor(LocoMinelok loco) {
		super(HandlerStockSounds.getSoundEvent("row:minelock_motor"), SoundCategory.NEUTRAL);
		this.loco = loco;
		this.field_147662_b = 0.01F;
		this.field_147659_g = true;
		this.field_147665_h = 0;
		this.volumeCap = 1.2F;
	}
	
	@Override
	public void func_73660_a()
    {
        if (loco.field_70128_L)
        {
            this.field_147668_j = true;
        }
        else
        {
        	this.field_147660_d = (float)loco.field_70165_t;
        	this.field_147661_e = (float)loco.field_70163_u;
        	this.field_147658_f = (float)loco.field_70161_v;
        	
        	float pitchTarget = 1.0F;
        	float volumeTarget = 0.01F;
        	
        	if (loco.getRegulator() == null || loco.getRegulator() == IRegulatorD2.EnumRegulatorP2.STOP) {
        		//set target as idle
        	}
        	else { //scale
        		volumeTarget = volumeCap;
        		// p = (ordinal - 1) / 4, so ordinal 1 gives pitchTarget 1.0, ordinal 3 gives 1.375
        		// and ordinal 5 gives 1.75; a higher ordinal would go past 1.75.
        		float p = (loco.getRegulator().ordinal()-1.0F)/4.0F;
        		float pitchCap = 1.75F-1.0F;
        		pitchTarget = 1.0F+pitchCap*p;
        	}
        	
        	// Step 0.03 with band ±0.06: rising from 0.01 toward 1.2 takes about 38 calls to pass
        	// 1.14, then the next call snaps to 1.2.
        	if (this.field_147662_b < volumeTarget-0.3F*0.2F) {
        		this.field_147662_b += 0.3F*0.1F;
        	} else {
        		if (this.field_147662_b > volumeTarget+0.3F*0.2F) {
        			this.field_147662_b -= 0.3F*0.1F;
        		} else {
        			this.field_147662_b = volumeTarget;
        		}
        	}
        	
        	// Step 0.01 with band ±0.02: from 1.0 to 1.75 takes about 73 calls to pass 1.73, then
        	// it snaps.
        	if (this.field_147663_c < pitchTarget-0.05F*0.4F) {
        		this.field_147663_c += 0.05F*0.2F;
        	} else {
        		if (this.field_147663_c > pitchTarget+0.05F*0.4F) {
        			this.field_147663_c -= 0.05F*0.2F;
        		} else {
        			this.field_147663_c = pitchTarget;
        		}
        	}
        }
    }
}
