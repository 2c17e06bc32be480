// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

/**
 * A vertex format, known by name only.
 */
public class Unnamed_VertexFormat {
	public final String name;

	public Unnamed_VertexFormat(String name) {
		this.name = name;
	}
}
