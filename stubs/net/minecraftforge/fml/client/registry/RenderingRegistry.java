// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.client.registry;

import net.minecraft.entity.Entity;

public class RenderingRegistry {
	public static <T extends Entity> void registerEntityRenderingHandler(Class<T> p0, IRenderFactory<? super T> p1) {}
}
