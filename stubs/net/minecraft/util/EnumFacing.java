// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.util;

/**
 * The six block faces, each with the offset to the block beyond it.
 */
public enum EnumFacing {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	public final int x;
	public final int y;
	public final int z;

	EnumFacing(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
