/*
 * Plays the client-only looping "row:firebox_idle" sound at a RollingStock's position, with
 * field_147662_b fixed at 0.6 and field_147663_c left unset. Each func_73660_a call copies the
 * stock's coordinates until field_70128_L is true, then sets field_147668_j.
 */
package net.valnelix.row.stock.client.sound;

import net.minecraft.client.audio.MovingSound;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.stock.core.RollingStock;

@SideOnly(Side.CLIENT)
public class SoundFirebox extends MovingSound {

	private RollingStock loco;
	
	public SoundFirebox(RollingStock loco) {
		// Each construction gets a fresh SoundEvent from getSoundEvent rather than a shared
		// constant.
		super(HandlerStockSounds.getSoundEvent("row:firebox_idle"), SoundCategory.NEUTRAL);
		this.loco = loco;
		this.field_147662_b = 0.6F;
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
        }
    }
}
