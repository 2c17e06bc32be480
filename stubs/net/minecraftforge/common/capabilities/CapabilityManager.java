// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.common.capabilities;


public class CapabilityManager {
	public static CapabilityManager INSTANCE;
	public <T> void register(Class<T> p0, Capability.IStorage<T> p1, Class<? extends T> p2) {}
}
