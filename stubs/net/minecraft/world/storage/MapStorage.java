// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.world.storage;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;

/**
 * A world's saved data by name. Data of a loaded save is made on first request, through the
 * class's (String) constructor and func_76184_a.
 */
public class MapStorage {
	private final Map<String, WorldSavedData> data = new LinkedHashMap<>();
	private NBTTagCompound saved = new NBTTagCompound();

	/** The data of that name: kept, or read from the loaded save, or null. */
	public WorldSavedData func_75742_a(Class<? extends WorldSavedData> type, String name) {
		WorldSavedData d = data.get(name);
		if (d == null && saved.hasKey(name)) {
			try {
				d = type.getConstructor(String.class).newInstance(name);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot make saved data " + type.getName(), e);
			}
			d.func_76184_a(saved.func_74775_l(name));
			data.put(name, d);
		}
		return d;
	}

	/** Keeps the data under the name. */
	public void func_75745_a(String name, WorldSavedData d) {
		data.put(name, d);
	}

	/** Every data kept, plus what was loaded and not asked for yet. */
	public NBTTagCompound save() {
		NBTTagCompound tag = saved.copy();
		for (Map.Entry<String, WorldSavedData> e : data.entrySet()) {
			tag.func_74782_a(e.getKey(), e.getValue().func_189551_b(new NBTTagCompound()));
		}
		return tag;
	}

	/** Forgets what is kept; the data in the tag is read when asked for. */
	public void load(NBTTagCompound tag) {
		data.clear();
		saved = tag;
	}
}
