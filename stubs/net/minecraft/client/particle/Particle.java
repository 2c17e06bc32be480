// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class Particle {
	public Particle(World p0, double p1, double p2, double p3, double p4, double p5, double p6) {}
	public double field_187123_c;
	public double field_187124_d;
	public double field_187125_e;
	public double field_187126_f;
	public double field_187127_g;
	public double field_187128_h;
	public double field_187129_i;
	public double field_187130_j;
	public double field_187131_k;
	public boolean field_187132_l;
	public boolean field_190017_n;
	public float field_70544_f;
	public int field_70546_d;
	public int field_70547_e;
	public float field_70552_h;
	public float field_70553_i;
	public float field_70551_j;
	public void func_180434_a(BufferBuilder p0, Entity p1, float p2, float p3, float p4, float p5, float p6, float p7) {}
	protected void func_189213_a() {}
	public void func_187112_i() {}
	public void func_70536_a(int p0) {}
	public void func_187110_a(double p0, double p1, double p2) {}
	public Particle() {}
}
