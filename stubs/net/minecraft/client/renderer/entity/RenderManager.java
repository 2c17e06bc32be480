// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.unnamed.Unnamed_Options;
import net.minecraft.unnamed.Unnamed_TextDrawer;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

/**
 * Entity render dispatcher: one renderer per entity class, made from the registered factory on
 * first use.
 */
public class RenderManager {
	private final Minecraft mc;
	private final Map<Class<?>, Render<?>> renderers = new HashMap<>();
	/** The viewing entity and its view angles, set before each frame. */
	public Entity field_78734_h;
	public float field_78735_i;
	public float field_78732_j;
	public Unnamed_Options field_78733_k;

	public RenderManager(Minecraft mc) {
		this.mc = mc;
		this.field_78733_k = mc.field_71474_y;
	}

	public Unnamed_TextDrawer func_78716_a() { return mc.field_71466_p; }

	/** Debug bounding boxes are not shown. */
	public boolean func_178634_b() { return false; }

	/** The renderer of an entity's class or its nearest registered superclass, or null. */
	@SuppressWarnings("unchecked")
	public <T extends Entity> Render<T> rendererOf(Entity entity) {
		for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
			Render<?> render = renderers.get(c);
			if (render == null) {
				IRenderFactory<?> factory = RenderingRegistry.factories.get(c);
				if (factory == null) continue;
				render = factory.createRenderFor(this);
				renderers.put(c, render);
			}
			return (Render<T>) render;
		}
		return null;
	}
}
