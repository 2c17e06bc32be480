// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.util;

public enum EnumHand {
	MAIN_HAND, OFF_HAND;
}
