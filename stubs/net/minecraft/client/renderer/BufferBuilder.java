// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.renderer;

import net.minecraft.unnamed.Unnamed_VertexFormat;

/**
 * Drawing is plain: the buffer only counts the vertices put into it.
 */
public class BufferBuilder {
	/** Vertices put since the process started. */
	public long vertices;

	/** Begins a batch of a GL mode (7 quads, 1 lines, 0 points). */
	public void func_181668_a(int mode, Unnamed_VertexFormat format) {}

	public BufferBuilder func_181662_b(double x, double y, double z) { return this; }
	public BufferBuilder func_181666_a(float red, float green, float blue, float alpha) { return this; }

	/** Ends a vertex. */
	public void func_181675_d() {
		vertices++;
	}
}
