// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.client.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.unnamed.Unnamed_VertexFormat;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.model.IModelState;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Named parts, each a model with its own state, baked together into one model.
 */
public class MultiModel {
	private final Map<String, Pair<IModel, IModelState>> parts;

	/** The location, base model and base state are not used: the mod passes null. */
	public MultiModel(Object location, Object base, Object baseState, Map<String, Pair<IModel, IModelState>> parts) {
		this.parts = parts;
	}

	/** Bakes each part in its own state and puts their quads together. */
	public IBakedModel bake(IModelState state, Unnamed_VertexFormat format, Function<ResourceLocation, TextureAtlasSprite> textureGetter) {
		List<BakedQuad> quads = new ArrayList<>();
		for (Pair<IModel, IModelState> part : parts.values()) {
			quads.addAll(part.getLeft().bake(part.getRight(), format, textureGetter).func_188616_a(null, null, 0L));
		}
		return new ModelLoaderRegistry.BakedModel(quads, TextureMap.MISSING);
	}
}
