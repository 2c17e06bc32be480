// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.util;


public enum BlockRenderLayer {
	SOLID, CUTOUT, TRANSLUCENT;
}
