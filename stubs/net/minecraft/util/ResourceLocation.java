// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.util;


public class ResourceLocation {
	public ResourceLocation(String p0) {}
	public ResourceLocation(String p0, String p1) {}
	public ResourceLocation() {}
}
