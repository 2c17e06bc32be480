// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.util.math;


public class MathHelper {
	public static float func_76142_g(float p0) { return 0f; }
	public static float func_76131_a(float p0, float p1, float p2) { return 0f; }
	public static int func_76128_c(double p0) { return 0; }
}
