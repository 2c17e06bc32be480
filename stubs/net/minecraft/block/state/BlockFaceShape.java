// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.block.state;

public enum BlockFaceShape {
	SOLID, UNDEFINED;
}
