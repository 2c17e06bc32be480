// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.event;

import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.unnamed.Unnamed_GenericEvent;

public class RegistryEvent {

	/**
	 * Posted once per registry (blocks, then items, then sounds); handlers add their entries.
	 */
	public static class Register<T> extends RegistryEvent implements Unnamed_GenericEvent {
		private final Class<T> type;
		private final IForgeRegistry<T> registry;

		public Register(Class<T> type, IForgeRegistry<T> registry) {
			this.type = type;
			this.registry = registry;
		}

		public IForgeRegistry<T> getRegistry() { return registry; }

		@Override
		public Class<T> getGenericType() { return type; }
	}
}
