/*
 * Client-only particle that rises, grows and brightens over a fixed lifetime. The constructor
 * stores the base scale, lifetime and growth rate. Each update advances the age, picks a texture
 * index from it, raises three equal fields toward 1 and moves with damped, upward-biased motion.
 * Each render rescales from the current age before handing off to the base drawing.
 */
package net.valnelix.row.stock.client;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ParticleSmoke extends Particle {

	/**
	 * Base scale is kept apart from field_70544_f, which render overwrites every frame.
	 */
	private final float customScale;

	private final float rate;

	public ParticleSmoke(World world, double posX, double posY, double posZ, double motionX, double motionY,
							  double motionZ, float scale, int maxAge, float rate) {
		super(world, posX, posY, posZ, 0, 0, 0);
		// All three fields get the same random value in [0.1, 0.2).
		this.field_70553_i = this.field_70552_h = this.field_70551_j = (float) Math.random() * 0.1F + 0.1F;
		this.field_187129_i = motionX;
		this.field_187130_j = motionY;
		this.field_187131_k = motionZ;
		customScale = scale;
		this.field_70544_f = scale;
		field_70547_e = maxAge;
		field_70546_d = 0;
		this.rate = rate;
		this.field_190017_n = false;
	}

	/**
	 * Renders the particle
	 *  
	 */
	@Override
	public void func_180434_a(BufferBuilder buffer, Entity entityIn, float partialTicks, float rotationX,
							   float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
		// The growth factor is 4 + (age * rate / maxAge)^e. With rate 1 it is 4 at birth and 5 at
		// end of life, and it reaches the cap of 10 once the ratio is about 1.93.
		float mult = 4 + 1f * (float) Math.pow((field_70546_d * rate / (float) field_70547_e), Math.E);
		mult = Math.max(Math.min(mult, 10), 0);
		field_70544_f = customScale * mult;
		super.func_180434_a(buffer, entityIn, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
	}

	/**
	 * Updates the position and velocity of the particle.
	 */
	@Override
	public void func_189213_a() {
		// Set old position to this position
		this.field_187123_c = this.field_187126_f;
		this.field_187124_d = this.field_187127_g;
		this.field_187125_e = this.field_187128_h;

		// The post-increment compares the age from before this tick, and the rest of the update
		// still runs after func_187112_i.
		if (this.field_70546_d++ >= this.field_70547_e) this.func_187112_i();

		int index = 1 + this.field_70546_d * 8 / field_70547_e;
		int offset = 5;
		// Integer division steps the index from 4 toward 9; with a lifetime of 20, age 10 gives 4
		// + 50/20 = 6. The lifetime must be non-zero here.
		index = 4 + offset * this.field_70546_d / field_70547_e - ( Math.random() < 0.5 ? (int) (Math.random() * 1): 0);
		this.func_70536_a(index);

		// On about one update in ten, the three fields rise together by 0.005, capped at 1.
		if (Math.random() < 0.1f) {
			if (this.field_70552_h < 1.0f) {
				this.field_70553_i = this.field_70551_j = this.field_70552_h += 0.005f;
			} else {
				this.field_70553_i = this.field_70552_h = this.field_70551_j = 1.0f;
			}
		}
		// Upward motion gains 0.004 before moving, so with the 0.96 damping below it settles near
		// 0.096 per tick.
		this.func_187110_a(field_187129_i, field_187130_j += 0.004f, field_187131_k);
		if (!(this.field_187127_g - this.field_187124_d < 0.01f) && this.field_187127_g - this.field_187124_d > -0.01f) {
		}
		// Horizontal motion gets extra braking while field_187132_l is set.
		if (this.field_187132_l) {
			this.field_187129_i *= 0.7f;
			this.field_187131_k *= 0.7f;
		}
		this.field_187129_i *= 0.96f;
		this.field_187131_k *= 0.96f;
		this.field_187130_j *= 0.96f;
	}
}
