// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class RayTraceResult {
	public RayTraceResult.Type field_72313_a;
	public Vec3d field_72307_f;
	public Entity field_72308_g;
	public BlockPos func_178782_a() { return null; }

	public enum Type {
		MISS, BLOCK, ENTITY;
	}
}
