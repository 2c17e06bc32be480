// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.event;

import net.minecraftforge.registries.IForgeRegistry;

public class RegistryEvent {

	public static class Register<T> extends RegistryEvent {
		public IForgeRegistry<T> getRegistry() { return null; }
	}
}
