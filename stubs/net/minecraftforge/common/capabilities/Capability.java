// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;

/**
 * A registered capability: its interface and its storage.
 */
public class Capability<T> {
	private final Class<T> type;
	private final Capability.IStorage<T> storage;

	Capability(Class<T> type, Capability.IStorage<T> storage) {
		this.type = type;
		this.storage = storage;
	}

	public T cast(Object instance) { return type.cast(instance); }
	public Capability.IStorage<T> getStorage() { return storage; }

	@Override
	public String toString() { return "Capability " + type.getName(); }

	public interface IStorage<T> {
		NBTBase writeNBT(Capability<T> capability, T instance, EnumFacing side);
		void readNBT(Capability<T> capability, T instance, EnumFacing side, NBTBase nbt);
	}
}
