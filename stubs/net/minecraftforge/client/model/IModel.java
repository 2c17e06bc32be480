// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.client.model;

import com.google.common.collect.ImmutableMap;
import java.util.function.Function;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.unnamed.Unnamed_VertexFormat;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.model.IModelState;

public interface IModel {
	IModel process(ImmutableMap<String, String> p0);
	IModel retexture(ImmutableMap<String, String> p0);
	IBakedModel bake(IModelState p0, Unnamed_VertexFormat p1, java.util.function.Function<ResourceLocation, TextureAtlasSprite> p2);
}
