// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.util.math;

public class MathHelper {
	/** Wraps an angle in degrees to [-180, 180). */
	public static float func_76142_g(float degrees) {
		float f = degrees % 360f;
		if (f >= 180f) f -= 360f;
		if (f < -180f) f += 360f;
		return f;
	}

	/** Clamps a value to [min, max]. */
	public static float func_76131_a(float value, float min, float max) {
		return value < min ? min : value > max ? max : value;
	}

	public static int func_76128_c(double value) {
		return (int) Math.floor(value);
	}
}
