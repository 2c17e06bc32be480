// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import javax.vecmath.Matrix4d;

import org.lwjgl.opengl.GL11;

/**
 * The shared tessellator: counts its draw calls and keeps where each was placed; its buffer
 * counts the vertices.
 */
public class Tessellator {
	private static final Tessellator instance = new Tessellator();
	private final BufferBuilder buffer = new BufferBuilder();
	/** Draw calls since the process started. */
	public long draws;
	/** The model-view matrix of each draw call since the host last cleared the list. */
	public final List<Matrix4d> placed = new ArrayList<>();

	public static Tessellator func_178181_a() { return instance; }
	public BufferBuilder func_178180_c() { return buffer; }

	/** Draws the batch. */
	public void func_78381_a() {
		draws++;
		placed.add(new Matrix4d(GL11.matrix));
	}
}
