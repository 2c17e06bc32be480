// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * A client effect: the particle sink ticks it each client tick until it expires, and each frame
 * draws it as one quad.
 */
public class Particle {
	/** Previous position. */
	public double field_187123_c;
	public double field_187124_d;
	public double field_187125_e;
	/** Position. */
	public double field_187126_f;
	public double field_187127_g;
	public double field_187128_h;
	/** Motion. */
	public double field_187129_i;
	public double field_187130_j;
	public double field_187131_k;
	/** On the ground. */
	public boolean field_187132_l;
	/** Collides with blocks. */
	public boolean field_190017_n = true;
	public float field_70544_f = 1.0F;
	public int field_70546_d;
	public int field_70547_e = 20;
	public float field_70552_h = 1.0F;
	public float field_70553_i = 1.0F;
	public float field_70551_j = 1.0F;
	private boolean alive = true;

	public Particle(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
		field_187123_c = field_187126_f = x;
		field_187124_d = field_187127_g = y;
		field_187125_e = field_187128_h = z;
		field_187129_i = motionX;
		field_187130_j = motionY;
		field_187131_k = motionZ;
	}

	/** Draws the particle as one quad. */
	public void func_180434_a(BufferBuilder buffer, Entity viewer, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
		for (int i = 0; i < 4; i++) {
			buffer.func_181662_b(field_187126_f, field_187127_g, field_187128_h).func_181666_a(field_70552_h, field_70553_i, field_70551_j, 1.0F).func_181675_d();
		}
	}

	/** One tick: ages the particle and moves it by its motion. */
	public void func_189213_a() {
		field_187123_c = field_187126_f;
		field_187124_d = field_187127_g;
		field_187125_e = field_187128_h;
		if (field_70546_d++ >= field_70547_e) func_187112_i();
		func_187110_a(field_187129_i, field_187130_j, field_187131_k);
	}

	/** Expires the particle. */
	public void func_187112_i() {
		alive = false;
	}

	public boolean isAlive() {
		return alive;
	}

	/** Sets the sprite index on the particle sheet; the stand-in draws no sprites. */
	public void func_70536_a(int index) {}

	/** Moves the particle by the given distances. */
	public void func_187110_a(double dx, double dy, double dz) {
		field_187126_f += dx;
		field_187127_g += dy;
		field_187128_h += dz;
	}
}
