// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation {
	public ModelResourceLocation(String p0) {}
	public ModelResourceLocation(ResourceLocation p0, String p1) {}
	public ModelResourceLocation(String p0, String p1) {}
	public ModelResourceLocation() {}
}
