// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

/**
 * What a ray hit: a block face, an entity, or nothing.
 */
public class RayTraceResult {
	public RayTraceResult.Type field_72313_a;
	public Vec3d field_72307_f;
	public Entity field_72308_g;
	private final BlockPos pos;

	public RayTraceResult(RayTraceResult.Type type, Vec3d hit, BlockPos pos) {
		this.field_72313_a = type;
		this.field_72307_f = hit;
		this.pos = pos;
	}

	/** A hit on a block face. */
	public RayTraceResult(Vec3d hit, BlockPos pos) {
		this(RayTraceResult.Type.BLOCK, hit, pos);
	}

	/** A hit on an entity. */
	public RayTraceResult(Entity entity, Vec3d hit) {
		this(RayTraceResult.Type.ENTITY, hit, null);
		this.field_72308_g = entity;
	}

	public BlockPos func_178782_a() { return pos; }

	public enum Type {
		MISS, BLOCK, ENTITY;
	}
}
