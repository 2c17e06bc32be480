/*
 * Plays a client-only looping sound tied to a RollingStock; the caller picks the event at
 * construction, and the six KOF_MOTOR constants are the events offered for it. Each func_73660_a
 * call copies the loco's coordinates into the sound's position fields, so the sound follows the
 * loco, until loco.field_70128_L is true, after which it sets field_147668_j instead.
 * field_147662_b stays at 0.5 and is never changed after construction.
 */
package net.valnelix.row.stock.client.sound;

import net.minecraft.client.audio.MovingSound;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.stock.core.RollingStock;

@SideOnly(Side.CLIENT)
public class SoundDieselMotor extends MovingSound {

	/**
	 * Six separate events; the chosen one is fixed for the life of an instance, so switching motor
	 * sound means building a new SoundDieselMotor.
	 */
	public static final SoundEvent KOF_MOTOR_0 = HandlerStockSounds.getSoundEvent("row:kof_motor_0");
	public static final SoundEvent KOF_MOTOR_1 = HandlerStockSounds.getSoundEvent("row:kof_motor_1");
	public static final SoundEvent KOF_MOTOR_2 = HandlerStockSounds.getSoundEvent("row:kof_motor_2");
	public static final SoundEvent KOF_MOTOR_3 = HandlerStockSounds.getSoundEvent("row:kof_motor_3");
	public static final SoundEvent KOF_MOTOR_4 = HandlerStockSounds.getSoundEvent("row:kof_motor_4");
	public static final SoundEvent KOF_MOTOR_5 = HandlerStockSounds.getSoundEvent("row:kof_motor_5");
	
	private RollingStock loco;
	
	public SoundDieselMotor(RollingStock loco, SoundEvent soundEvent) {
		super(soundEvent, SoundCategory.NEUTRAL);
		this.loco = loco;
		this.field_147662_b = 0.5F;
		this.field_147659_g = true;
		this.field_147665_h = 0;
	}
	
	@Override
	public void func_73660_a()
    {
        // Once field_70128_L is true, the position is no longer updated and field_147668_j is set;
        // nothing here clears it again.
        if (loco.field_70128_L)
        {
            this.field_147668_j = true;
        }
        else
        {
            // The loco's double coordinates are narrowed to float on every call.
            this.field_147660_d = (float)loco.field_70165_t;
            this.field_147661_e = (float)loco.field_70163_u;
            this.field_147658_f = (float)loco.field_70161_v;
        }
    }
}
