// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;

public class Capability<T> {
	public T cast(Object p0) { return null; }
	public Capability.IStorage<T> getStorage() { return null; }

	public interface IStorage<T> {
		NBTBase writeNBT(Capability<T> p0, T p1, EnumFacing p2);
		void readNBT(Capability<T> p0, T p1, EnumFacing p2, NBTBase p3);
	}
}
