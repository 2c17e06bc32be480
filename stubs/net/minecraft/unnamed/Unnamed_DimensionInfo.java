// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;


public class Unnamed_DimensionInfo {
	public int getDimension() { return 0; }
	public Unnamed_DimensionKind func_186058_p() { return null; }
}
