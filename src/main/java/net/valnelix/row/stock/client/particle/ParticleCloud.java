/*
 * A client-side particle that rises, slows and swells over its life. The constructor stores
 * motion, lifetime and growth rate, and sets field_70552_h, field_70553_i and field_70551_j to 1.
 * Each tick func_189213_a ages and moves it. Each draw func_180434_a recomputes field_70544_f from
 * customScale and age, which replaces the value the constructor wrote.
 */
package net.valnelix.row.stock.client.particle;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ParticleCloud extends Particle {

	private final float customScale;
	private final float rate;
	
	public ParticleCloud(World world, double posX, double posY, double posZ, double motionX, double motionY, double motionZ, float scale, int maxAge, float rate) {
		super(world, posX, posY, posZ, 0, 0, 0);
		this.field_70552_h = 1f;
		this.field_70553_i = 1f;
		this.field_70551_j = 1f;
		
		this.field_187129_i = motionX;
		this.field_187130_j = motionY;
		this.field_187131_k = motionZ;
		this.customScale = scale; // base scale; the particle scale itself is re-assigned in render
		this.field_70544_f = scale;
		this.field_70547_e = maxAge;
		this.field_70546_d = 0;
		this.rate = rate;
		this.field_190017_n = false;
		
	}
	
	@Override
	public void func_180434_a(BufferBuilder buffer, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
		// The factor is 4 + (age * rate / maxAge)^e, so it is 4 at age 0. With rate 2 on the last
		// tick, 2^e ≈ 6.58, giving 10.58, which the next line clamps to 10.
		float mult = 4 + 1f * (float) Math.pow((float) this.field_70546_d*this.rate/this.field_70547_e, Math.E);
		mult = Math.max(Math.min(mult, 10), 0);
		this.field_70544_f = this.customScale * mult;
		super.func_180434_a(buffer, entityIn, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
	}

	public void func_189213_a() {
		// Copies the current f, g, h into c, d, e before the move below, so c, d, e hold last
		// tick's values.
		this.field_187123_c = this.field_187126_f;
		this.field_187124_d = this.field_187127_g;
		this.field_187125_e = this.field_187128_h;
		
		// The test reads the age before the increment, so func_187112_i first runs once the old
		// age equals field_70547_e.
		if (this.field_70546_d++ >= this.field_70547_e) {
			this.func_187112_i();
		}
		int index = 1 + this.field_70546_d * 8 / this.field_70547_e;
		// Integer maths takes the index from 4 at age 0 to 9 at full age; for example, lifetime 20
		// and age 10 give 4 + 50/20 = 6.
		index = 4 + 5 * this.field_70546_d / this.field_70547_e - (Math.random() < 0.5 ? (int)(Math.random()*1) : 0);
		this.func_70536_a(index);
		
		// On about one tick in ten, all three values rise together by 0.005 toward 1, judged by
		// field_70552_h alone.
		if (Math.random() < 0.1f) {
			if (this.field_70552_h < 1) {
				float f = this.field_70552_h + 0.005f;
				this.field_70551_j = f;
				this.field_70553_i = f;
				this.field_70552_h = f;
			} else {
				this.field_70551_j = 1f;
				this.field_70553_i = 1f;
				this.field_70552_h = 1f;
			}
		}
		
		// Vertical motion gains 0.004 before the move, so the particle keeps drifting up.
		this.func_187110_a(this.field_187129_i, this.field_187130_j+=0.004, this.field_187131_k);
		
		if ((this.field_187127_g - this.field_187124_d < 0.01D) && (this.field_187127_g - this.field_187124_d > -0.01D)) {
		}
		if (this.field_187132_l) {
			this.field_187129_i *= 0.7F;
			this.field_187131_k *= 0.7F;
		}
		
		this.field_187129_i *= 0.96f;
		this.field_187130_j *= 0.96f;
		this.field_187131_k *= 0.96f;

	}
}
