// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/**
 * The host's own sounds the mod plays.
 */
public class SoundEvents {
	public static final SoundEvent field_187677_b = new SoundEvent(new ResourceLocation("minecraft:tool.use")).setRegistryName(new ResourceLocation("minecraft:tool.use"));
}
