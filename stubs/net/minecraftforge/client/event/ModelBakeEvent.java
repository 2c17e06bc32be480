// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.client.event;

import net.minecraft.unnamed.Unnamed_BakedModelRegistry;

/**
 * Models are baked: handlers may put their own baked models into the registry.
 */
public class ModelBakeEvent {
	private final Unnamed_BakedModelRegistry registry;

	public ModelBakeEvent(Unnamed_BakedModelRegistry registry) {
		this.registry = registry;
	}

	public Unnamed_BakedModelRegistry getModelRegistry() { return registry; }
}
