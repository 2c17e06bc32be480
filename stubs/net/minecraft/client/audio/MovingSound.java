// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.audio;

import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

/**
 * A playing sound that follows its source: the sound player ticks it each client tick and drops
 * it once it is done.
 */
public abstract class MovingSound implements ITickable {
	public final SoundEvent event;
	/** Volume. */
	public float field_147662_b = 1.0F;
	/** Pitch. */
	public float field_147663_c = 1.0F;
	/** Position. */
	public float field_147660_d;
	public float field_147661_e;
	public float field_147658_f;
	/** Repeats. */
	public boolean field_147659_g;
	/** Repeat delay in ticks. */
	public int field_147665_h;
	/** Done playing. */
	public boolean field_147668_j;

	public MovingSound(SoundEvent event, SoundCategory category) {
		this.event = event;
	}

	public abstract void func_73660_a();
}
