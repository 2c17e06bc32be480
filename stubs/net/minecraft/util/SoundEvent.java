// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.util;


public class SoundEvent {
	public SoundEvent(ResourceLocation p0) {}
	public SoundEvent setRegistryName(ResourceLocation p0) { return null; }
	public SoundEvent() {}
}
