/*
 * Supplies the theodolite block's quads by baking the theodolite model from ModelsTrack and
 * returning its quads, and only for the call made with no side. The model is shifted half a block
 * in x and z and one block down. Every other member returns a fixed false or null.
 */
package net.valnelix.row.track.client.bakedmodel;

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
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.model.IModelState;
import net.valnelix.row.track.client.ModelsTrack;
import net.valnelix.row.track.client.util.UtilModelTRSR;

public class ModelTheodolite implements IBakedModel{

	public static final ModelResourceLocation modelResourceLocation = new ModelResourceLocation("row:blockTheodoliteTop");
	
	@Override
	public List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand) {
		
		// All quads are given out by the call with no side, so a call for any one side gets an
		// empty list; the state is never read, so a null state is fine.
		if(side != null) return Collections.<BakedQuad>emptyList();
		
		
	
		// The translation (0.5, -1, 0.5) centres the model in x and z and lowers it by a full
		// block.
		IModelState modelStateBase = UtilModelTRSR.stateT(UtilModelTRSR.tern(0.5f, -1f, 0.5f));
		IBakedModel modelBaked = ModelsTrack.theodolite.bake(modelStateBase, DefaultVertexFormats.field_176599_b, ModelLoader.defaultTextureGetter());
		
		// Passing a null state and a null side to the freshly baked model returns its general
		// quads, and the bake runs again on every call.
		return modelBaked.func_188616_a(null, null, rand);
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
	public TextureAtlasSprite func_177554_e() {
		return null;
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
