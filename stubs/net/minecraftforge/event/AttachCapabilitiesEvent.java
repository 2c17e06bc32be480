// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.event;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;

public class AttachCapabilitiesEvent<T> {
	public T getObject() { return null; }
	public void addCapability(ResourceLocation p0, ICapabilitySerializable<?> p1) {}
}
