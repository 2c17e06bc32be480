// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureMap {
	public static ResourceLocation field_110575_b;
	public void func_174942_a(ResourceLocation p0) {}
	public TextureAtlasSprite func_110572_b(String p0) { return null; }
}
