// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer<T extends TileEntity>  {
	public TileEntitySpecialRenderer() {}
	protected void func_192841_a(T p0, double p1, double p2, double p3, float p4, int p5, float p6) {}
	public void func_147499_a(ResourceLocation p0) {}
}
