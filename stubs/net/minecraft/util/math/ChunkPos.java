// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.util.math;

/**
 * The position of a chunk: chunk coordinates x and z (block coordinates divided by 16).
 */
public class ChunkPos {
	public final int field_77276_a;
	public final int field_77275_b;

	public ChunkPos(int x, int z) {
		this.field_77276_a = x;
		this.field_77275_b = z;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ChunkPos)) return false;
		ChunkPos c = (ChunkPos) o;
		return c.field_77276_a == field_77276_a && c.field_77275_b == field_77275_b;
	}

	@Override
	public int hashCode() {
		return 31 * field_77276_a + field_77275_b;
	}

	@Override
	public String toString() {
		return field_77276_a + " " + field_77275_b;
	}
}
