// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.entity.Entity;

/**
 * Renderer factories by entity class; the render manager makes the renderers from them.
 */
public class RenderingRegistry {
	public static final Map<Class<?>, IRenderFactory<?>> factories = new LinkedHashMap<>();

	public static <T extends Entity> void registerEntityRenderingHandler(Class<T> entityClass, IRenderFactory<? super T> factory) {
		factories.put(entityClass, factory);
	}
}
