/*
 * Plays the client-only looping "row:stock_skirr" sound, using the same speed-to-level mapping as
 * the rolling sound but with smaller caps: field_147662_b reaches its cap of 0.17 at an absolute
 * speed of 0.27. It is recomputed on every func_73660_a call with no ramp, and the position
 * follows the stock until field_70128_L is true.
 */
package net.valnelix.row.stock.client.sound;

import net.minecraft.client.audio.MovingSound;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.stock.core.RollingStock;

@SideOnly(Side.CLIENT)
public class SoundStockSkirr extends MovingSound {

	private RollingStock stock;
	private final float speedCap;
	private final float volumeCap;
	
	/**
	 * field_147662_b starts just above 0, as a sound without volume is not started; func_73660_a
	 * then keeps it at 0 until the absolute speed reaches 0.001.
	 */
	public SoundStockSkirr(RollingStock stock) {
		super(HandlerStockSounds.getSoundEvent("row:stock_skirr"), SoundCategory.NEUTRAL);
		this.stock = stock;
		this.field_147662_b = 0.01F;
		this.field_147663_c = 1.0F;
		this.field_147659_g = true;
		this.field_147665_h = 0;
		// speedCap is a nonzero constant, so the division in func_73660_a cannot divide by zero.
		this.speedCap = 0.27F;
		this.volumeCap = 0.17F;
	}
	
	@Override
	public void func_73660_a()
    {
        if (stock.field_70128_L)
        {
            this.field_147668_j = true;
        }
        else {
            this.field_147660_d = (float)stock.field_70165_t;
            this.field_147661_e = (float)stock.field_70163_u;
            this.field_147658_f = (float)stock.field_70161_v;
            
            // Taking the absolute value makes forward and reverse motion sound the same.
            float speed = Math.abs(stock.speed);
            
            if (speed >= 0.001F) {
            	if (speed < speedCap) {
            		// Speed 0.135 gives 0.17 × 0.5 = 0.085, and at the 0.001 threshold the result
            		// is only about 0.00063, so the jump from 0 is barely audible.
            		this.field_147662_b = volumeCap*(speed/speedCap);
            	} else {
            		// Any absolute speed of 0.27 or more holds the value at 0.17.
            		this.field_147662_b = volumeCap;
            	}
            } else {
            	this.field_147662_b = 0.0F;
            }
        }
    }
}
