// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.tileentity.TileEntity;

/**
 * Tile renderers by tile class, and the registered key bindings.
 */
public class ClientRegistry {
	public static final Map<Class<?>, TileEntitySpecialRenderer<?>> tileRenderers = new LinkedHashMap<>();
	public static final List<KeyBinding> keyBindings = new ArrayList<>();

	public static <T extends TileEntity> void bindTileEntitySpecialRenderer(Class<T> tileClass, TileEntitySpecialRenderer<? super T> renderer) {
		tileRenderers.put(tileClass, renderer);
	}

	public static void registerKeyBinding(KeyBinding key) {
		if (!keyBindings.contains(key)) keyBindings.add(key);
	}

	/** The renderer bound to a tile's class or its nearest bound superclass, or null. */
	@SuppressWarnings("unchecked")
	public static <T extends TileEntity> TileEntitySpecialRenderer<T> rendererOf(TileEntity tile) {
		for (Class<?> c = tile.getClass(); c != null; c = c.getSuperclass()) {
			if (tileRenderers.containsKey(c)) return (TileEntitySpecialRenderer<T>) tileRenderers.get(c);
		}
		return null;
	}
}
