/*
 * Plays the looping firebox idle sound in the NEUTRAL category while following a piece of rolling
 * stock, client side only.
 */
package net.valnelix.row.stock.client.sound;

import net.minecraft.client.audio.MovingSound;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.stock.core.RollingStock;

@SideOnly(Side.CLIENT)
public class SoundFowlerFirebox extends MovingSound {

    private RollingStock loco;

    public SoundFowlerFirebox(RollingStock loco) {
        super(HandlerStockSounds.getSoundEvent("row:firebox_idle"), SoundCategory.NEUTRAL);
        this.loco = loco;
        this.field_147662_b = 0.6F;
        this.field_147659_g = true;
        this.field_147665_h = 0;
    }

    /**
     * If the stock's field_70128_L flag is set, this sets field_147668_j to end the sound;
     * otherwise it copies the stock's three coordinates, cast to float, into the sound.
     */
    public void func_73660_a() {
		if (this.loco.field_70128_L) {
			this.field_147668_j = true;
		} else {
			field_147660_d=(float)loco.field_70165_t;
			field_147661_e=(float)loco.field_70163_u;
			field_147658_f=(float)loco.field_70161_v;
		}
    }

}
