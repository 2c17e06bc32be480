// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.registries;


public interface IForgeRegistry<V> {
	void register(V value);
	void registerAll(V... values);
}
