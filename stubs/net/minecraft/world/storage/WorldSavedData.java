// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Data a world keeps under a name and saves with itself.
 */
public abstract class WorldSavedData {
	/** The name is the one MapStorage keeps the data under. */
	public WorldSavedData(String name) {}

	/** Marks it changed since the last save; the stand-in saves all data at every save anyway. */
	public void func_76185_a() {}

	public abstract void func_76184_a(NBTTagCompound tag);

	public abstract NBTTagCompound func_189551_b(NBTTagCompound tag);
}
