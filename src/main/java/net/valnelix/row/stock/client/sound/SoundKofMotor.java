/*
 * A looping, client-side motor sound that follows a LocoKof. The constructor fixes its category
 * and playback settings, and each update either ends the sound when the loco's flag is set or
 * copies the loco's coordinates into the sound's position. Six motor sound events are held as
 * constants for callers to pick from.
 */
package net.valnelix.row.stock.client.sound;

import net.minecraft.client.audio.MovingSound;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.stock.fleet.loco.LocoKof;

@SideOnly(Side.CLIENT)
public class SoundKofMotor extends MovingSound {

	/**
	 * Resolved once when the class loads; the constructor plays whichever of these the caller
	 * passes.
	 */
	public static final SoundEvent KOF_MOTOR_0 = HandlerStockSounds.getSoundEvent("row:kof_motor_0");
	public static final SoundEvent KOF_MOTOR_1 = HandlerStockSounds.getSoundEvent("row:kof_motor_1");
	public static final SoundEvent KOF_MOTOR_2 = HandlerStockSounds.getSoundEvent("row:kof_motor_2");
	public static final SoundEvent KOF_MOTOR_3 = HandlerStockSounds.getSoundEvent("row:kof_motor_3");
	public static final SoundEvent KOF_MOTOR_4 = HandlerStockSounds.getSoundEvent("row:kof_motor_4");
	public static final SoundEvent KOF_MOTOR_5 = HandlerStockSounds.getSoundEvent("row:kof_motor_5");

	/**
	 * Set only in the constructor and read on every update, so it must not be null.
	 */
	private LocoKof loco;
	
	public SoundKofMotor(LocoKof loco, SoundEvent e) {
		super(e, SoundCategory.NEUTRAL);
		this.loco = loco;
		// volume, looping, no delay between repeats
		this.field_147662_b = 0.5F;
		this.field_147659_g = true;
		this.field_147665_h = 0;
	}

	// Stops the sound once the loco is gone, otherwise follows its position
	@Override
	public void func_73660_a() {
		if (this.loco.field_70128_L) {
			this.field_147668_j = true;
		} else {
			this.field_147660_d = (float) this.loco.field_70165_t;
			this.field_147661_e = (float) this.loco.field_70163_u;
			this.field_147658_f = (float) this.loco.field_70161_v;
		}
	}
}
