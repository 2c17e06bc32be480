// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Data a world keeps under a name and saves with itself.
 */
public abstract class WorldSavedData {
	public final String mapName;
	private boolean dirty;

	public WorldSavedData(String name) {
		this.mapName = name;
	}

	/** Marks it changed since the last save. */
	public void func_76185_a() { dirty = true; }

	public boolean isDirty() { return dirty; }

	public void setDirty(boolean dirty) { this.dirty = dirty; }

	public abstract void func_76184_a(NBTTagCompound tag);

	public abstract NBTTagCompound func_189551_b(NBTTagCompound tag);
}
