// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.client.model;

import net.minecraft.util.ResourceLocation;

public class ModelLoaderRegistry {
	public static IModel getModel(ResourceLocation p0) throws Exception { return null; }
}
