/*
 * Unit constants and helpers for entity motion measured per tick, with tick taken as 0.05 seconds,
 * so 1 metre per tick is 20 m/s.
 */
package net.valnelix.row.stock.core;

import net.minecraft.entity.Entity;
import net.valnelix.row.common.Config;

public class UtilPhysics {

	public static final float tick = 0.05F;
	public static final float minute = 60;
	public static final float hour = 3600;
	public static final float km = 1000;
	public static final float mi = 1609.344F;
	public static final float g = -9.81F;
	/**
	 * dv is gravity's speed change over one tick, 0.05 * -9.81 = -0.4905, which applyGravitation
	 * scales by the configured factor.
	 */
	public static final float dv = tick * g;

	public static void applyGravitation(Entity entity) {
		entity.func_70024_g(0, dv * Config.getGravityFactor(), 0);
	}

	public static void decelerateSimply(Entity entity, float power) {
		// abs(power) % 1 keeps the multiplier in [0, 1). Power 1.25 keeps 25% of the velocity,
		// while power 1 or 2 gives 0 and stops the entity.
		multiplyVelocity(entity, Math.abs(power) % 1);
	}

	public static void multiplyVelocity(Entity entity, float multiplier) {
		entity.field_70159_w *= multiplier;
		entity.field_70181_x *= multiplier;
		entity.field_70179_y *= multiplier;
	}

	public static void bufferParameters(Entity entity) {
		entity.field_70141_P = entity.field_70140_Q;
		entity.field_70169_q = entity.field_70165_t;
		entity.field_70167_r = entity.field_70163_u;
		entity.field_70166_s = entity.field_70161_v;
		entity.field_70127_C = entity.field_70125_A;
		entity.field_70126_B = entity.field_70177_z;
	}

	public static float mpt2miph(float mpt) {
		// Example: 1 m/tick / 0.05 = 20 m/s, times 3600 = 72000 m/h, divided by 1000 = 72 km/h.
		// kmph2mpt reverses this.
		return mpt / tick * hour / mi;
	}

	public static float mpt2kmph(float mpt) {
		return mpt / tick * hour / km;
	}

	public static float kmph2mpt(float kmph) {
		return kmph * km / hour * tick;
	}

	public static float mpss2mpt(float mpss) {
		// Acceleration is scaled by tick squared, so 1 m/s² becomes 0.0025.
		return mpss * tick * tick;
	}

}
