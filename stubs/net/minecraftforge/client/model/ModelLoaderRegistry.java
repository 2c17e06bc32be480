// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.client.model;

import com.google.common.collect.ImmutableMap;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.unnamed.Unnamed_VertexFormat;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.model.IModelState;

/**
 * Loads model files from the class path. Drawing is plain, so a model keeps its file's text and
 * textures but bakes to no geometry.
 */
public class ModelLoaderRegistry {
	/** Models baked from their files since the process started: what a frame counts as parts. */
	public static long baked;

	/**
	 * Reads assets/domain/models/path for "domain:path" (".json" added to a path without an
	 * extension); a missing file throws.
	 */
	public static IModel getModel(ResourceLocation location) throws Exception {
		String path = location.getPath();
		if (path.lastIndexOf('.') <= path.lastIndexOf('/')) path += ".json";
		String file = "assets/" + location.getDomain() + "/models/" + path;
		try (InputStream in = ModelLoaderRegistry.class.getClassLoader().getResourceAsStream(file)) {
			if (in == null) throw new FileNotFoundException("Model " + location + " not found: " + file);
			return new LoadedModel(location.toString(), new String(in.readAllBytes(), StandardCharsets.UTF_8), ImmutableMap.of());
		}
	}

	/** A model read from its file. */
	public static class LoadedModel implements IModel {
		public final String location;
		public final String text;
		public final ImmutableMap<String, String> textures;

		LoadedModel(String location, String text, ImmutableMap<String, String> textures) {
			this.location = location;
			this.text = text;
			this.textures = textures;
		}

		/** Custom data such as "flip-v" only changes geometry, and there is none. */
		public IModel process(ImmutableMap<String, String> customData) {
			return this;
		}

		public IModel retexture(ImmutableMap<String, String> textures) {
			ImmutableMap.Builder<String, String> merged = ImmutableMap.builder();
			this.textures.forEach((k, v) -> { if (!textures.containsKey(k)) merged.put(k, v); });
			return new LoadedModel(location, text, merged.putAll(textures).build());
		}

		/** Bakes to no quads; the first texture is the particle sprite. */
		public IBakedModel bake(IModelState state, Unnamed_VertexFormat format, Function<ResourceLocation, TextureAtlasSprite> textureGetter) {
			baked++;
			TextureAtlasSprite sprite = textures.isEmpty() ? TextureMap.MISSING : textureGetter.apply(new ResourceLocation(textures.values().iterator().next()));
			return new BakedModel(Collections.<BakedQuad>emptyList(), sprite);
		}

		@Override
		public String toString() {
			return location;
		}
	}

	/** A baked model: a fixed list of quads. */
	public static class BakedModel implements IBakedModel {
		public final List<BakedQuad> quads;
		private final TextureAtlasSprite sprite;

		public BakedModel(List<BakedQuad> quads, TextureAtlasSprite sprite) {
			this.quads = quads;
			this.sprite = sprite;
		}

		public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand) {
			return side == null ? quads : Collections.<BakedQuad>emptyList();
		}

		public boolean func_177555_b() { return false; }
		public boolean func_177556_c() { return false; }
		public boolean func_188618_c() { return false; }
		public TextureAtlasSprite func_177554_e() { return sprite; }
		public ItemOverrideList func_188617_f() { return null; }
	}
}
