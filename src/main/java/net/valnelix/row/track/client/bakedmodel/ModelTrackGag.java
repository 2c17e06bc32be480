/*
 * Turns the TrackModelPart held in a track gag block's extended state into quads. The quad method
 * reads the part and has putSleepersAndRails fill a map from names to models and transforms. It
 * combines that map in a MultiModel, bakes it with a small offset and returns its quads for no
 * side. A null state, a call for a side, a missing part or an empty map each give an empty list.
 * The sprite method returns a fixed sprite named row:block/blocktrackdamagesprite.
 */
package net.valnelix.row.track.client.bakedmodel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.client.model.IModel;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.MultiModel;
import net.minecraftforge.common.model.IModelState;
import net.minecraftforge.common.property.IExtendedBlockState;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.common.enumerate.EnumDirectionSWNE;
import net.valnelix.row.track.block.BlockTrackGag;
import net.valnelix.row.track.client.util.UtilModelTRSR;
import net.valnelix.row.track.client.util.UtilTrackRender;
import net.valnelix.row.track.util.PieceProperty;
import net.valnelix.row.track.util.TrackModelPart;

import org.apache.commons.lang3.tuple.Pair;

@SideOnly(Side.CLIENT)
public class ModelTrackGag implements IBakedModel{

	public static final ModelResourceLocation modelResourceLocation = new ModelResourceLocation("row:blockTrackGag");

	@Override
	public List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand) {
		// A null state gives nothing, because the part is read from the state.
		if(state == null)									return Collections.<BakedQuad>emptyList();
		if(side != null)									return Collections.<BakedQuad>emptyList();

		
		// The state must be an IExtendedBlockState, or this cast throws a ClassCastException.
		IExtendedBlockState extendedState = (IExtendedBlockState)state;
		TrackModelPart part = extendedState.getValue(BlockTrackGag.part);
		if(part == null) return Collections.<BakedQuad>emptyList();
		EnumDirectionSWNE direction = part.direction;

			
			//Modelの種類の数だけ配列を用意する
			Map<String, Pair<IModel, IModelState>> map = new HashMap<String, Pair<IModel, IModelState>>();

			// After this call the map holds an entry for each sleeper and rail that the
			// UtilTrackRender helpers add, and the MultiModel below combines them into one model.
			putSleepersAndRails(map, part);
			
			
			// A part with no sleepers and no rails leaves the map empty, and the method then
			// returns the empty list at the end without baking anything.
			if(!map.isEmpty()) {
			// Shifts the whole model half a block in x and z and 0.001 up, in the same way for
			// every piece.
			IModelState modelStateBase = UtilModelTRSR.stateT(UtilModelTRSR.tern(0.5f, 0.001f, 0.5f));
			IBakedModel modelBaked = new MultiModel(null, null, null, map).bake(modelStateBase, DefaultVertexFormats.field_176599_b, ModelLoader.defaultTextureGetter());
		
			return modelBaked.func_188616_a(null, null, rand);
			}

		return Collections.<BakedQuad>emptyList();
	}

	/**
	 * Puts the part's sleepers and rails in the map; ModelTrack uses it too for the origin cell.
	 */
	static void putSleepersAndRails(Map<String, Pair<IModel, IModelState>> map, TrackModelPart part) {
		//まくらぎ
		for (Pair<PieceProperty, Integer> p : part.getSleepers()) {		
			// The transform for each sleeper is built as translation, scale, then rotation from
			// its PieceProperty, and the sleeper helper also gets the Integer paired with it.
			UtilTrackRender.sleeper(
					map, 
					UtilModelTRSR.stateTSR(
					UtilModelTRSR.tern(p.getLeft().getPX(), p.getLeft().getPY(), p.getLeft().getPZ()),
					UtilModelTRSR.tern(p.getLeft().getSX(), p.getLeft().getSY(), p.getLeft().getSZ()),
					UtilModelTRSR.rotAPR(p.getLeft().getAzimuth(), p.getLeft().getPitch(), p.getLeft().getRoll())), 
					p.getRight());
		}
		
		//レール
		for(int i=0; i < part.getRailsLeft().size(); i++) {
			// The rails use stateTRS, so the rotation comes before the scale, which is the reverse
			// of the sleeper call above. Left and right rails go to different helpers.
			PieceProperty r = part.getRailsLeft().get(i);
			if(i < part.getRailsLeft().size())
			UtilTrackRender.rail8vxLeft(
					map, 
					UtilModelTRSR.stateTRS(
							UtilModelTRSR.tern(r.getPX(), r.getPY(), r.getPZ()),
							UtilModelTRSR.rotAPR(r.getAzimuth(), r.getPitch(), r.getRoll()),
							UtilModelTRSR.tern(r.getSX(), r.getSY(), r.getSZ()))
					);
		}
		
		for(int i=0; i < part.getRailsRight().size(); i++) {
			PieceProperty r = part.getRailsRight().get(i);
			if(i < part.getRailsRight().size())
			UtilTrackRender.rail8vxRight(
					map, 
					UtilModelTRSR.stateTRS(
							UtilModelTRSR.tern(r.getPX(), r.getPY(), r.getPZ()),
							UtilModelTRSR.rotAPR(r.getAzimuth(), r.getPitch(), r.getRoll()),
							UtilModelTRSR.tern(r.getSX(), r.getSY(), r.getSZ()))
					);
		}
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
		// The sprite is looked up by name on every call and is not cached.
		return Minecraft.func_71410_x().func_147117_R().func_110572_b("row:block/blocktrackdamagesprite");
	}

	@Override
	public ItemOverrideList func_188617_f() {
		return null;
	}
}
