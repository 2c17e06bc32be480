/*
 * Plays the client-only looping "row:whistle_steam" sound at a RollingStock and takes
 * field_147662_b and field_147663_c from the loco's IWhistle getters. The constructor reads them
 * once so the first values are right, and each func_73660_a call reads them again along with the
 * position, so changes on the loco apply from the next call.
 */
package net.valnelix.row.stock.client.sound;

import net.minecraft.client.audio.MovingSound;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.plugin.IWhistle;

@SideOnly(Side.CLIENT)
public class SoundFowlerWhistle extends MovingSound {

	private RollingStock loco;
	
	public SoundFowlerWhistle(RollingStock loco) {
		super(HandlerStockSounds.getSoundEvent("row:whistle_steam"), SoundCategory.NEUTRAL);
		this.loco = loco;
		// The loco must implement IWhistle; otherwise this cast throws ClassCastException at
		// construction.
		this.field_147662_b = ((IWhistle)loco).getLoudnessWhistle();
		this.field_147663_c = ((IWhistle)loco).getPitchWhistle();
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
        	// Values are copied straight from the getters with no ramp, so a change jumps at once.
        	this.field_147662_b = ((IWhistle)loco).getLoudnessWhistle();
        	this.field_147663_c = ((IWhistle)loco).getPitchWhistle();
            this.field_147660_d = (float)loco.field_70165_t;
            this.field_147661_e = (float)loco.field_70163_u;
            this.field_147658_f = (float)loco.field_70161_v;
        }
    }
}
