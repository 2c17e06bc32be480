// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Keeps the mods' entity classes by registry name: entities are saved, loaded and sent to the
 * client by it.
 */
public class EntityRegistry {
	private static final Map<ResourceLocation, Class<? extends Entity>> entities = new HashMap<>();
	private static final Map<Class<? extends Entity>, ResourceLocation> entityNames = new HashMap<>();

	/** (registry name, class, name, id, mod instance, tracking range, update frequency, send velocity) */
	public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> type, String name, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
		entities.put(registryName, type);
		entityNames.put(type, registryName);
	}

	/** The registry name of a registered entity class, or null. */
	public static ResourceLocation getEntityName(Class<? extends Entity> type) {
		return entityNames.get(type);
	}

	/** A new entity of the class registered under the name, in the world; null if none is. */
	public static Entity create(ResourceLocation registryName, World world) {
		Class<? extends Entity> type = entities.get(registryName);
		if (type == null) return null;
		try {
			return type.getConstructor(World.class).newInstance(world);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot make entity " + registryName, e);
		}
	}
}
