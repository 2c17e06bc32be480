// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.client.event;

import net.minecraft.unnamed.Unnamed_BakedModelRegistry;

public class ModelBakeEvent {
	public Unnamed_BakedModelRegistry getModelRegistry() { return null; }
}
