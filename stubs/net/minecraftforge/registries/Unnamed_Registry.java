// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.registries;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.util.ResourceLocation;

/**
 * A registry: keeps what is registered under its registry name, in registration order.
 */
public class Unnamed_Registry<V> implements IForgeRegistry<V> {
	private final Function<V, ResourceLocation> names;
	private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

	/** names gives an entry's registry name. */
	public Unnamed_Registry(Function<V, ResourceLocation> names) {
		this.names = names;
	}

	@Override
	public void register(V value) {
		ResourceLocation name = names.apply(value);
		if (name == null) {
			throw new IllegalStateException("No registry name: " + value);
		}
		if (entries.containsKey(name)) {
			throw new IllegalStateException("Registry name used twice: " + name);
		}
		entries.put(name, value);
	}

	@SafeVarargs
	@Override
	public final void registerAll(V... values) {
		for (V v : values) {
			register(v);
		}
	}

	/** The entry of that registry name ("row:prybar"), or null. */
	public V get(String name) {
		return entries.get(new ResourceLocation(name));
	}

	/** All entries by registry name. */
	public Map<ResourceLocation, V> entries() {
		return Collections.unmodifiableMap(entries);
	}
}
