// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.nbt;

/**
 * A tag holding one number; the number getters of a compound read any of them.
 */
abstract class NBTNumber extends NBTBase {
	abstract Number value();

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && ((NBTNumber) o).value().equals(value());
	}

	@Override
	public int hashCode() {
		return value().hashCode();
	}

	@Override
	public String toString() {
		return value().toString();
	}
}
