// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;

public interface ICapabilitySerializable<N extends NBTBase>  {
	N serializeNBT();
	void deserializeNBT(N nbt);
	boolean hasCapability(Capability<?> capability, EnumFacing facing);
	<T> T getCapability(Capability<T> capability, EnumFacing facing);
}
