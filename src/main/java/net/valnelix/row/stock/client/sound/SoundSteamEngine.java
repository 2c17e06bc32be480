/*
 * Plays a looping sound at any RollingStock with the same target ramp as the Shay sound, but with
 * steps of 0.01 and 0.001, and field_147665_h starts at 5 instead of 0. Callers choose loop_50 or
 * loop_100 at construction and drive it through setTarget, silenceTarget and the set overloads.
 * Once stock.field_70128_L is true, func_73660_a sets field_147668_j instead.
 */
package net.valnelix.row.stock.client.sound;

import net.minecraft.client.audio.MovingSound;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.valnelix.row.stock.core.RollingStock;

public class SoundSteamEngine extends MovingSound {
	
	public static final SoundEvent loop_50 = HandlerStockSounds.getSoundEvent("row:puff_50rpm");
	public static final SoundEvent loop_100 = HandlerStockSounds.getSoundEvent("row:puff_100rpm");
	
	private RollingStock stock;
	private float volumeTarget;
	private float pitchTarget;
	
	public SoundSteamEngine(RollingStock stock, SoundEvent soundEvent) {
		super(soundEvent, SoundCategory.NEUTRAL);
		this.stock = stock;
		this.volumeTarget = 0.001F;
		this.field_147662_b = 0.001F;
		this.pitchTarget = 1.0F;
		this.field_147663_c = 1.0F;
		this.field_147659_g = true;
		this.field_147665_h = 5;
	}
	
	@Override
	public void func_73660_a()
    {
        if (stock.field_70128_L)
        {
            this.field_147668_j = true;
        }
        else
        {
            this.field_147660_d = (float)stock.field_70165_t;
            this.field_147661_e = (float)stock.field_70163_u;
            this.field_147658_f = (float)stock.field_70161_v;
            
            // With these steps a change of 0.001 to 0.5 takes about 48 calls before the snap, and
            // a pitch change of 1.0 to 1.1 about 98, so targets are reached slowly.
            float dv = 0.01F;
        	float dp = 0.001F;
        	
        	if (this.field_147662_b < volumeTarget-2.0F*dv) {
        		this.field_147662_b += dv;
        	} else {
        		if (this.field_147662_b > volumeTarget+2.0F*dv) {
        			this.field_147662_b -= dv;
        		} else {
        			this.field_147662_b = volumeTarget;
        		}
        	}
        	
        	if (this.field_147663_c < pitchTarget-2.0F*dp) {
        		this.field_147663_c += dp;
        	} else {
        		if (this.field_147663_c > pitchTarget+2.0F*dp) {
        			this.field_147663_c -= dp;
        		} else {
        			this.field_147663_c = pitchTarget;
        		}
        	}
        }
    }
	
	/**
	 * Resets the live values only; without silenceTarget, the ramp climbs back toward the old
	 * volumeTarget.
	 */
	public void silence() {
		set(0.001F, 1.0F);
	}
	
	/**
	 * Leaves pitchTarget unchanged.
	 */
	public void silenceTarget() {
		this.volumeTarget = 0.001F;
	}
	
	/**
	 * No range check; reaching the new values takes many calls at these small steps.
	 */
	public void setTarget(float v, float p) {
		this.volumeTarget = v;
		this.pitchTarget = p;
	}
	
	/**
	 * Skips the ramp, so the value jumps and later calls ease on from it.
	 */
	public void set(float v, float p) {
		this.field_147662_b = v;
		this.field_147663_c = p;
	}
	
	/**
	 * Also overwrites field_147665_h, which the constructor set to 5.
	 */
	public void set(float v, float p, int d) {
		this.field_147662_b = v;
		this.field_147663_c = p;
		this.field_147665_h = d;
	}
}
