// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.unnamed.Unnamed_GenericEvent;

/**
 * Posted when an object that can carry capabilities is made; handlers attach their providers.
 */
public class AttachCapabilitiesEvent<T> implements Unnamed_GenericEvent {
	private final Class<T> type;
	private final T object;
	private final Map<ResourceLocation, ICapabilitySerializable<?>> capabilities = new LinkedHashMap<>();

	public AttachCapabilitiesEvent(Class<T> type, T object) {
		this.type = type;
		this.object = object;
	}

	@Override
	public Class<T> getGenericType() { return type; }
	public T getObject() { return object; }
	public void addCapability(ResourceLocation key, ICapabilitySerializable<?> provider) {
		capabilities.put(key, provider);
	}
	public Map<ResourceLocation, ICapabilitySerializable<?>> getCapabilities() { return capabilities; }
}
