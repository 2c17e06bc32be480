// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;

public abstract class WorldSavedData {
	public WorldSavedData(String p0) {}
	public void func_76185_a() {}
	protected abstract void func_76184_a(NBTTagCompound p0);
	protected abstract NBTTagCompound func_189551_b(NBTTagCompound p0);
	public WorldSavedData() {}
}
