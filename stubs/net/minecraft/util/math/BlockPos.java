// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.util.math;


public class BlockPos extends Vec3i {
	public BlockPos(int p0, int p1, int p2) {}
	public BlockPos(double p0, double p1, double p2) {}
	public int func_177958_n() { return 0; }
	public int func_177956_o() { return 0; }
	public int func_177952_p() { return 0; }
	public BlockPos func_177971_a(Vec3i p0) { return null; }
	public BlockPos func_177973_b(Vec3i p0) { return null; }
	public BlockPos func_177977_b() { return null; }
	public BlockPos func_177984_a() { return null; }
	public BlockPos func_177982_a(int p0, int p1, int p2) { return null; }
	public BlockPos() {}
}
