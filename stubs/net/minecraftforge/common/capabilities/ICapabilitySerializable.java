// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;

public interface ICapabilitySerializable<N extends NBTBase>  {
	N serializeNBT();
	void deserializeNBT(N p0);
	boolean hasCapability(Capability<?> p0, EnumFacing p1);
	<T> T getCapability(Capability<T> p0, EnumFacing p1);
}
