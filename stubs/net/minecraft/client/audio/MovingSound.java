// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.audio;

import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public abstract class MovingSound {
	public MovingSound(SoundEvent p0, SoundCategory p1) {}
	public float field_147662_b;
	public float field_147663_c;
	public float field_147660_d;
	public float field_147661_e;
	public float field_147658_f;
	public boolean field_147659_g;
	public int field_147665_h;
	public boolean field_147668_j;
	protected abstract void func_73660_a();
	public MovingSound() {}
}
