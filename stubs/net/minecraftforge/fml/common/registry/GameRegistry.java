// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

/**
 * Keeps the tile entity classes by id; a saved tile entity is written with its id.
 */
public class GameRegistry {
	private static final Map<ResourceLocation, Class<? extends TileEntity>> tileEntities = new HashMap<>();
	private static final Map<Class<? extends TileEntity>, ResourceLocation> tileEntityIds = new HashMap<>();

	public static void registerTileEntity(Class<? extends TileEntity> type, ResourceLocation id) {
		tileEntities.put(id, type);
		tileEntityIds.put(type, id);
	}

	/** The id of a registered tile entity class, or null. */
	public static ResourceLocation getTileEntityId(Class<? extends TileEntity> type) {
		return tileEntityIds.get(type);
	}

	/** A new tile entity of the class registered under the id; null if none is. */
	public static TileEntity create(ResourceLocation id) {
		Class<? extends TileEntity> type = tileEntities.get(id);
		if (type == null) return null;
		try {
			return type.getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot make tile entity " + id, e);
		}
	}
}
