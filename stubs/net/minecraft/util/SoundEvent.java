// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.util;

/**
 * A sound by its id.
 */
public class SoundEvent {
	private final ResourceLocation name;
	private ResourceLocation registryName;

	public SoundEvent(ResourceLocation name) {
		this.name = name;
	}

	public SoundEvent setRegistryName(ResourceLocation name) {
		this.registryName = name;
		return this;
	}

	public ResourceLocation getRegistryName() { return registryName; }

	@Override
	public String toString() {
		return name.toString();
	}
}
