// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.client.model.pipeline;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.block.model.BakedQuad;

public class LightUtil {
	/** Puts the quad's four vertices into the buffer in the colour ARGB (-1 white). */
	public static void renderQuadColor(BufferBuilder buffer, BakedQuad quad, int argb) {
		float a = (argb >>> 24) / 255F, r = (argb >> 16 & 255) / 255F, g = (argb >> 8 & 255) / 255F, b = (argb & 255) / 255F;
		for (int i = 0; i < 4; i++) {
			buffer.func_181662_b(0, 0, 0).func_181666_a(r, g, b, a).func_181675_d();
		}
	}
}
