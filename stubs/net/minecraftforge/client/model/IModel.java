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
	IModel process(ImmutableMap<String, String> customData);
	IModel retexture(ImmutableMap<String, String> textures);
	IBakedModel bake(IModelState state, Unnamed_VertexFormat format, java.util.function.Function<ResourceLocation, TextureAtlasSprite> textureGetter);
}
