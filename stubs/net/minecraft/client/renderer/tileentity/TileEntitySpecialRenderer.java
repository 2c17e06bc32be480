// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

/**
 * A tile entity renderer, bound to a tile class through ClientRegistry.
 */
public abstract class TileEntitySpecialRenderer<T extends TileEntity> {
	public TileEntitySpecialRenderer() {}

	/** Draws the tile at (x, y, z) from the camera. */
	public void func_192841_a(T tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {}

	/** Binds a texture; drawing is plain, so nothing happens. */
	public void func_147499_a(ResourceLocation location) {}
}
