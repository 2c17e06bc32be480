// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.util.math;


public class AxisAlignedBB {
	public AxisAlignedBB(double p0, double p1, double p2, double p3, double p4, double p5) {}
	public double field_72340_a;
	public double field_72338_b;
	public double field_72339_c;
	public double field_72336_d;
	public double field_72337_e;
	public double field_72334_f;
	public AxisAlignedBB func_186670_a(BlockPos p0) { return null; }
	public RayTraceResult func_72327_a(Vec3d p0, Vec3d p1) { return null; }
	public AxisAlignedBB func_186662_g(double p0) { return null; }
	public double func_72320_b() { return 0d; }
	public AxisAlignedBB() {}
}
