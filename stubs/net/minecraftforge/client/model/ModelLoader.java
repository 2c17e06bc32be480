// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.client.model;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.StateMapperBase;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.Item;
import net.minecraft.unnamed.Unnamed_BakedModelRegistry;
import net.minecraft.util.ResourceLocation;

/**
 * What the model registration leaves for the model loading: the blocks' state mappers, the
 * items' model locations, and the models baked last.
 */
public class ModelLoader {
	public static final Map<Block, StateMapperBase> stateMappers = new LinkedHashMap<>();
	/** Item model locations by item, then meta. */
	public static final Map<Item, Map<Integer, ModelResourceLocation>> itemModels = new LinkedHashMap<>();
	/** The baked models; filled when the models load. */
	public static Unnamed_BakedModelRegistry registry = new Unnamed_BakedModelRegistry();

	/** Sprites are looked up on the block atlas. */
	public static Function<ResourceLocation, TextureAtlasSprite> defaultTextureGetter() {
		return location -> Minecraft.func_71410_x().func_147117_R().func_110572_b(location.toString());
	}

	public static void setCustomStateMapper(Block block, StateMapperBase mapper) {
		stateMappers.put(block, mapper);
	}

	public static void setCustomModelResourceLocation(Item item, int meta, ModelResourceLocation location) {
		itemModels.computeIfAbsent(item, i -> new LinkedHashMap<>()).put(meta, location);
	}
}
