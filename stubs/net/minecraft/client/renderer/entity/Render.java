// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity>  {
	public Render(RenderManager p0) {}
	public RenderManager field_76990_c;
	protected void func_76986_a(T p0, double p1, double p2, double p3, float p4, float p5) {}
	protected abstract ResourceLocation func_110775_a(T p0);
	public void func_110776_a(ResourceLocation p0) {}
	public Render() {}
}
