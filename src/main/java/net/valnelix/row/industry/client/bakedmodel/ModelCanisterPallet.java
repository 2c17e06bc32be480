/*
 * Gives the canister's quads by baking ModelsIndustry.canister afresh, with the model state
 * UtilModelTRSR builds from (0.5, 0, 0.5), whenever the unsided quad list is asked for. Sided
 * requests get an empty list, and the other model queries answer false or null.
 */
package net.valnelix.row.industry.client.bakedmodel;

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
import net.minecraftforge.common.model.IModelState;
import net.valnelix.row.common.client.util.UtilModels;
import net.valnelix.row.industry.client.ModelsIndustry;
import net.valnelix.row.track.client.util.UtilModelTRSR;

public class ModelCanisterPallet implements IBakedModel {

	public static final ModelResourceLocation modelResourceLocation = new ModelResourceLocation("row:blockCanister");
	
	@Override
	public List<BakedQuad> func_188616_a(@Nullable IBlockState blockState, @Nullable EnumFacing side, long rand) {
		// Quads go out only for the null side, so they are not handed over again once for each
		// face.
		if (side != null) {
			return Collections.emptyList();
		}
		// A new bake runs on every call, and ModelsIndustry.init must have run first because
		// canister starts as null.
		IModelState modelStateBase = UtilModelTRSR.stateT(UtilModelTRSR.tern(0.50f, 0, 0.5f));
		IBakedModel modelBaked = UtilModels.bakeModel(ModelsIndustry.canister, modelStateBase);
		return modelBaked.func_188616_a(null, null, rand);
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
