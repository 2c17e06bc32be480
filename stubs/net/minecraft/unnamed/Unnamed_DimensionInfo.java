// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

/**
 * A world's dimension (World.field_73011_w).
 */
public class Unnamed_DimensionInfo {
	private final Unnamed_DimensionKind kind;

	public Unnamed_DimensionInfo(int id) {
		this.kind = new Unnamed_DimensionKind(id);
	}

	/** Forge: the dimension id. */
	public int getDimension() { return kind.func_186068_a(); }

	public Unnamed_DimensionKind func_186058_p() { return kind; }
}
