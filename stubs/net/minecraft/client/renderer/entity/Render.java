// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * An entity renderer; the render manager makes one per entity class from its factory.
 */
public abstract class Render<T extends Entity> {
	public RenderManager field_76990_c;

	public Render(RenderManager renderManager) {
		this.field_76990_c = renderManager;
	}

	/** Draws the entity at (x, y, z) from the camera. */
	public void func_76986_a(T entity, double x, double y, double z, float yaw, float partialTicks) {}

	protected abstract ResourceLocation func_110775_a(T entity);

	/** Binds a texture; drawing is plain, so nothing happens. */
	public void func_110776_a(ResourceLocation location) {}
}
