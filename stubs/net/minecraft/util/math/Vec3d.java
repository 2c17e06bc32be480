// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.util.math;


public class Vec3d {
	public Vec3d(double p0, double p1, double p2) {}
	public double field_72450_a;
	public double field_72448_b;
	public double field_72449_c;
	public Vec3d func_72431_c(Vec3d p0) { return null; }
	public double func_72433_c() { return 0d; }
	public double func_72438_d(Vec3d p0) { return 0d; }
	public Vec3d func_72441_c(double p0, double p1, double p2) { return null; }
	public Vec3d() {}
}
