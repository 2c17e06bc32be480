// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

/**
 * A dimension's type, known by its id.
 */
public class Unnamed_DimensionKind {
	private final int id;

	public Unnamed_DimensionKind(int id) {
		this.id = id;
	}

	public int func_186068_a() { return id; }
}
