// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.renderer;

import net.minecraft.unnamed.Unnamed_VertexFormat;

public class BufferBuilder {
	public void func_181668_a(int p0, Unnamed_VertexFormat p1) {}
	public BufferBuilder func_181662_b(double p0, double p1, double p2) { return null; }
	public BufferBuilder func_181666_a(float p0, float p1, float p2, float p3) { return null; }
	public void func_181675_d() {}
}
