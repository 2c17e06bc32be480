// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.renderer;


public class GlStateManager {
	public static void func_179094_E() {}
	public static void func_179121_F() {}
	public static void func_179123_a() {}
	public static void func_179099_b() {}
	public static void func_179101_C() {}
	public static void func_179103_j(int p0) {}
	public static void func_179118_c() {}
	public static void func_179141_d() {}
	public static void func_179140_f() {}
	public static void func_179145_e() {}
	public static void func_179131_c(float p0, float p1, float p2, float p3) {}
	public static void func_179137_b(double p0, double p1, double p2) {}
	public static void func_179109_b(float p0, float p1, float p2) {}
}
