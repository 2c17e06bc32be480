// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.init;

import net.minecraft.util.SoundEvent;

public class SoundEvents {
	public static SoundEvent field_187677_b;
}
