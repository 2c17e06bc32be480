// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.client.model;

import java.util.function.Function;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.StateMapperBase;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ModelLoader {
	public static java.util.function.Function<ResourceLocation, TextureAtlasSprite> defaultTextureGetter() { return null; }
	public static void setCustomStateMapper(Block p0, StateMapperBase p1) {}
	public static void setCustomModelResourceLocation(Item p0, int p1, ModelResourceLocation p2) {}
}
