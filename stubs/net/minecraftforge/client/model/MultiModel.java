// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.client.model;

import java.util.Map;
import java.util.function.Function;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.unnamed.Unnamed_VertexFormat;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.model.IModelState;
import org.apache.commons.lang3.tuple.Pair;

public class MultiModel {
	public MultiModel(Object p0, Object p1, Object p2, Map<String, Pair<IModel, IModelState>> p3) {}
	public IBakedModel bake(IModelState p0, Unnamed_VertexFormat p1, java.util.function.Function<ResourceLocation, TextureAtlasSprite> p2) { return null; }
	public MultiModel() {}
}
