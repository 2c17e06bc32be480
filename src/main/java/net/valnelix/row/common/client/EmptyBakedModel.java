/*
 * Baked model that draws nothing. It returns an empty quad list for any state, side or seed. The
 * particle sprite, camera transforms and item overrides are all null, and every boolean property
 * is false. mrl is the model location that refers to this model.
 */
package net.valnelix.row.common.client;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

public class EmptyBakedModel implements IBakedModel {

	public static final ModelResourceLocation mrl = new ModelResourceLocation("row:empty");

	@Override
	public List<BakedQuad> func_188616_a(@Nullable IBlockState blockState, @Nullable EnumFacing side, long rand) {
		// Returns a shared immutable empty list, so callers must not add quads to it.
		return Collections.emptyList();
	}
	
	@Override
	public TextureAtlasSprite func_177554_e() {
		return null;
	}
	
	@Override
	public boolean func_177555_b() {
		return false;
	}
	
	@Override
	public boolean func_177556_c() {
		return false;
	}
	
	@Override
	public boolean func_188618_c() {
		return false;
	}
	
	@Override
	public ItemCameraTransforms func_177552_f() {
		return null;
	}
	
	@Override
	public ItemOverrideList func_188617_f() {
		return null;
	}
}
