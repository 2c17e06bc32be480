// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.renderer.vertex;

import net.minecraft.unnamed.Unnamed_VertexFormat;

public class DefaultVertexFormats {
	public static Unnamed_VertexFormat field_176599_b;
	public static Unnamed_VertexFormat field_176600_a;
	public static Unnamed_VertexFormat field_181706_f;
}
