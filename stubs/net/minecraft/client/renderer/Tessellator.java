// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.renderer;

/**
 * The shared tessellator: counts its draw calls; its buffer counts the vertices.
 */
public class Tessellator {
	private static final Tessellator instance = new Tessellator();
	private final BufferBuilder buffer = new BufferBuilder();
	/** Draw calls since the process started. */
	public long draws;

	public static Tessellator func_178181_a() { return instance; }
	public BufferBuilder func_178180_c() { return buffer; }

	/** Draws the batch. */
	public void func_78381_a() {
		draws++;
	}
}
