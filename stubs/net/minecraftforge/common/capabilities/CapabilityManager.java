// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers capabilities and fills the @CapabilityInject fields of their interface.
 */
public class CapabilityManager {
	public static CapabilityManager INSTANCE = new CapabilityManager();

	private final Map<Class<?>, Capability<?>> capabilities = new HashMap<>();
	private final List<Field> injectFields = new ArrayList<>();

	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Class<? extends T> defaultImpl) {
		capabilities.put(type, new Capability<>(type, storage));
		inject();
	}

	/** Static fields marked @CapabilityInject; each is filled once its capability is registered. */
	public void addInjectFields(List<Field> fields) {
		injectFields.addAll(fields);
		inject();
	}

	private void inject() {
		for (Field f : injectFields) {
			Capability<?> cap = capabilities.get(f.getAnnotation(CapabilityInject.class).value());
			if (cap != null) {
				try {
					f.setAccessible(true);
					f.set(null, cap);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
