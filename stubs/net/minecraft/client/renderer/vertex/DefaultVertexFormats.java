// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.renderer.vertex;

import net.minecraft.unnamed.Unnamed_VertexFormat;

public class DefaultVertexFormats {
	/** Block format. */
	public static Unnamed_VertexFormat field_176599_b = new Unnamed_VertexFormat();
	/** Quads of the theodolite renderer. */
	public static Unnamed_VertexFormat field_176600_a = new Unnamed_VertexFormat();
	/** Position and colour. */
	public static Unnamed_VertexFormat field_181706_f = new Unnamed_VertexFormat();
}
