/*
 * Plays a client-only looping sound for a LocoShay, easing field_147662_b and field_147663_c
 * toward volumeTarget and pitchTarget, which callers set with setTarget or silenceTarget. The
 * static events are the loops a caller chooses from at construction, and the event cannot change
 * afterwards. func_73660_a steps the values by 0.06 and 0.03 per call and snaps within two steps
 * of the target, while set and silence write the values directly and skip the ramp. Both values
 * and targets start at 0.001 and 1.0.
 */
package net.valnelix.row.stock.client.sound;

import net.minecraft.client.audio.MovingSound;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.stock.fleet.loco.LocoShay;

@SideOnly(Side.CLIENT)
public class SoundShayEngine extends MovingSound {

	/**
	 * Eleven loops in the first series and seven "b" loops below; each is its own event, chosen
	 * only through the constructor.
	 */
	public static final SoundEvent shay_loop_030 = HandlerStockSounds.getSoundEvent("row:shay_loop_030");
	public static final SoundEvent shay_loop_035 = HandlerStockSounds.getSoundEvent("row:shay_loop_035");
	public static final SoundEvent shay_loop_040 = HandlerStockSounds.getSoundEvent("row:shay_loop_040");
	public static final SoundEvent shay_loop_050 = HandlerStockSounds.getSoundEvent("row:shay_loop_050");
	public static final SoundEvent shay_loop_060 = HandlerStockSounds.getSoundEvent("row:shay_loop_060");
	public static final SoundEvent shay_loop_075 = HandlerStockSounds.getSoundEvent("row:shay_loop_075");
	public static final SoundEvent shay_loop_090 = HandlerStockSounds.getSoundEvent("row:shay_loop_090");
	public static final SoundEvent shay_loop_105 = HandlerStockSounds.getSoundEvent("row:shay_loop_105");
	public static final SoundEvent shay_loop_125 = HandlerStockSounds.getSoundEvent("row:shay_loop_125");
	public static final SoundEvent shay_loop_150 = HandlerStockSounds.getSoundEvent("row:shay_loop_150");
	public static final SoundEvent shay_loop_175 = HandlerStockSounds.getSoundEvent("row:shay_loop_175");
	
	public static final SoundEvent shay_loop_105b = HandlerStockSounds.getSoundEvent("row:shay_loop_105b");
	public static final SoundEvent shay_loop_125b = HandlerStockSounds.getSoundEvent("row:shay_loop_125b");
	public static final SoundEvent shay_loop_150b = HandlerStockSounds.getSoundEvent("row:shay_loop_150b");
	public static final SoundEvent shay_loop_175b = HandlerStockSounds.getSoundEvent("row:shay_loop_175b");
	public static final SoundEvent shay_loop_200b = HandlerStockSounds.getSoundEvent("row:shay_loop_200b");
	public static final SoundEvent shay_loop_250b = HandlerStockSounds.getSoundEvent("row:shay_loop_250b");
	public static final SoundEvent shay_loop_300b = HandlerStockSounds.getSoundEvent("row:shay_loop_300b");
	
	private LocoShay loco;
	/**
	 * 0.001 is the quiet level used by the constructor, silence and silenceTarget.
	 */
	private float volumeTarget;
	private float pitchTarget;
	
	public SoundShayEngine(LocoShay loco, SoundEvent soundEvent) {
		super(soundEvent, SoundCategory.NEUTRAL);
		this.loco = loco;
		this.volumeTarget = 0.001F;
		this.field_147662_b = 0.001F;
		this.pitchTarget = 1.0F;
		this.field_147663_c = 1.0F;
		this.field_147659_g = true;
		this.field_147665_h = 0;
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
            
            // Volume example: from 0.001 toward 0.5, seven steps reach 0.421, which is inside the
            // 0.12 band, so the eighth call snaps to 0.5.
            float dv = 0.06F;
        	float dp = 0.03F;
        	
        	if (this.field_147662_b < volumeTarget-2.0F*dv) {
        		this.field_147662_b += dv;
        	} else {
        		if (this.field_147662_b > volumeTarget+2.0F*dv) {
        			this.field_147662_b -= dv;
        		} else {
        			this.field_147662_b = volumeTarget;
        		}
        	}
        	
        	// Pitch example: from 1.0 toward 1.5, fifteen steps of 0.03 reach 1.45, inside the
        	// 0.06 band, and the next call snaps to 1.5.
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
	 * Resets only the live values; the targets stay, so the next func_73660_a ramps straight back
	 * toward them unless silenceTarget is also called.
	 */
	public void silence() {
		set(0.001F, 1.0F);
	}
	
	/**
	 * Lowers only the volume target; pitchTarget keeps its last value.
	 */
	public void silenceTarget() {
		this.volumeTarget = 0.001F;
	}
	
	/**
	 * Values are taken as given, with no clamping; the ramp reaches them over later func_73660_a
	 * calls.
	 */
	public void setTarget(float v, float p) {
		this.volumeTarget = v;
		this.pitchTarget = p;
	}
	
	/**
	 * Jumps the live values immediately, and the next func_73660_a ramps from here toward the
	 * current targets.
	 */
	public void set(float v, float p) {
		this.field_147662_b = v;
		this.field_147663_c = p;
	}
}
