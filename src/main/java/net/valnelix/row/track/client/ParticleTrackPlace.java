/*
 * Client-only particle tinted red or orange whose scale pulses around a fixed base while a counter
 * climbs toward a randomized limit, after which func_187112_i is called.
 */
package net.valnelix.row.track.client;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ParticleTrackPlace extends Particle {
	private final float customScale;
	
	public ParticleTrackPlace(World world, double x, double y, double z, float scaleFactor, float ageScale, EnumParticleTrackColour colour) {
		super(world, x, y, z, 0, 0, 0);
		this.field_187129_i = 0;
		this.field_187130_j = 0;
		this.field_187131_k = 0;
		this.field_70552_h = colour.red;
		this.field_70553_i = colour.green;
		this.field_70551_j = colour.blue;
		this.customScale = scaleFactor;
		this.field_70544_f = scaleFactor;
		// 32 / (0.7 to 1.0) gives 32 to 45 after truncation (random 0 gives 45.7, so 45); ageScale
		// then multiplies this, truncated again, so 45 × 1.5 gives 67.
		this.field_70547_e = (int)(32.0 / (Math.random() * 0.3 + 0.7));
		this.field_70547_e = (int)(this.field_70547_e * ageScale);
		
		this.field_70546_d = (int)(Math.random() * 2 * Math.PI);
		this.field_190017_n = false;
	}
	
	@Override
	public void func_180434_a(BufferBuilder worldRendererIn, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
		// Scale swings between 0.75 and 1.25 times customScale; the base is kept separately, so
		// the swing never compounds.
		this.field_70544_f = this.customScale * (1 + 0.25f *(float)Math.sin(0.5f * (float)this.field_70546_d));
		super.func_180434_a(worldRendererIn, entityIn, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
	}
	
	public void func_189213_a() {
		if (this.field_70546_d++ >= this.field_70547_e)
			this.func_187112_i();
		// Integer division makes the argument rise from 5 at count 0 to 13 once the count reaches
		// field_70547_e.
		this.func_70536_a(5 + this.field_70546_d * 8 / this.field_70547_e);
	}

	public enum EnumParticleTrackColour {
		RED(1, 0, 0),
		ORANGE(1, (1 << 6) / 255f, 0);
		
		final float red;
		final float green;
		final float blue;
		private EnumParticleTrackColour(float red, float green, float blue) {
			this.red = red;
			this.green = green;
			this.blue = blue;
		}
	}
}
