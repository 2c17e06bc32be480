/*
 * Registers client-side rendering for the track and industry blocks on Forge's client event bus.
 * At model registration it sets up custom state mappers, an item model location and tile entity
 * special renderers. At model bake it puts its own baked models at fixed model locations. Before
 * texture stitching it adds extra sprites to the block atlas. The mapper and the bake handler use
 * the same ModelResourceLocation constants, so a block mapped to a location shows whatever baked
 * model is stored there at bake time.
 */
package net.valnelix.row.track.client;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.StateMapperBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.obj.OBJLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.common.client.EmptyBakedModel;
import net.valnelix.row.industry.RoWIndustry;
import net.valnelix.row.industry.block.BlockCanisterPallet;
import net.valnelix.row.industry.client.bakedmodel.ModelCanisterPallet;
import net.valnelix.row.stock.client.ModelsStock;
import net.valnelix.row.track.RoWTracks;
import net.valnelix.row.track.block.BlockPointer;
import net.valnelix.row.track.block.BlockTrackBase;
import net.valnelix.row.track.block.BlockTrackGag;
import net.valnelix.row.track.client.bakedmodel.ModelTheodolite;
import net.valnelix.row.track.client.bakedmodel.ModelTrack;
import net.valnelix.row.track.client.bakedmodel.ModelTrackGag;
import net.valnelix.row.track.client.tesr.RenderPointer;
import net.valnelix.row.track.client.tesr.RenderTheodoliteBase;
import net.valnelix.row.track.client.tesr.RenderTrack;
import net.valnelix.row.track.client.tesr.RenderTrackGag;
import net.valnelix.row.track.tileentity.TilePointer;
import net.valnelix.row.track.tileentity.TileTheodolite;
import net.valnelix.row.track.tileentity.TileTrackBase;
import net.valnelix.row.track.tileentity.TileTrackGag;

/**
 * Restricted to the client because it references client-only renderer and model classes.
 */
@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(Side.CLIENT)
public class HandlerClientEvents
{
	/**
	 * One mapper is shared by several blocks and chooses a model location by the block's class
	 * alone. Every state of a block therefore maps to the same location, and properties in the
	 * state do not change the chosen model.
	 */
	private static StateMapperBase mapper = new StateMapperBase()
	{
		@Override
		protected ModelResourceLocation func_178132_a(IBlockState iBlockState)
		{
			if(iBlockState.func_177230_c() instanceof BlockTrackBase)
			{
				return ModelTrack.modelResourceLocation;
			}
			else if(iBlockState.func_177230_c() instanceof BlockTrackGag)
			{
				return ModelTrackGag.modelResourceLocation;
			}
			else if(iBlockState.func_177230_c() instanceof BlockCanisterPallet)
			{
				return ModelCanisterPallet.modelResourceLocation;
			}
			else if(iBlockState.func_177230_c() instanceof BlockPointer)
			{
				return ModelCanisterPallet.modelResourceLocation;
			}
			
			// A block of any class not tested above gets null instead of a model location.
			return null;
		}
	};
	
	@SubscribeEvent
	public static void on(ModelRegistryEvent e)
	{
		// Lets the OBJ loader handle models in the row domain; it has to be registered before
		// models are loaded.
		OBJLoader.INSTANCE.addDomain("row");
		ModelLoader.setCustomStateMapper(RoWTracks.blockTrackSWNE, mapper);
		ModelLoader.setCustomStateMapper(RoWTracks.blockPointer, mapper);
		ModelLoader.setCustomStateMapper(RoWTracks.blockTurntable, mapper);
		ModelLoader.setCustomStateMapper(RoWIndustry.blockCanister, mapper);
		// Item metadata 0 uses the inventory variant of a location built from "item" plus the
		// block's name. A name such as Pallet would give row:itempallet#inventory, because
		// ResourceLocation lowercases its path.
		ModelLoader.setCustomModelResourceLocation(RoWIndustry.itemCanister, 0,
				new ModelResourceLocation(new ResourceLocation("row", "item" + RoWIndustry.blockCanister.getName()), "inventory"));
		// Each tile entity class gets a special renderer, which draws in addition to any baked
		// block model.
		ClientRegistry.bindTileEntitySpecialRenderer(TileTheodolite.class, new RenderTheodoliteBase());
		ClientRegistry.bindTileEntitySpecialRenderer(TilePointer.class, new RenderPointer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileTrackBase.class, new RenderTrack());
		ClientRegistry.bindTileEntitySpecialRenderer(TileTrackGag.class, new RenderTrackGag());
	}
	
	@SubscribeEvent
	public static void on(ModelBakeEvent e)
	{
		// Stores a new baked model under the location the mapper returns, replacing any model
		// loaded for that location.
		e.getModelRegistry().func_82595_a(ModelTrack.modelResourceLocation, new ModelTrack());
		e.getModelRegistry().func_82595_a(ModelTrackGag.modelResourceLocation, new ModelTrackGag());
		e.getModelRegistry().func_82595_a(ModelTheodolite.modelResourceLocation, new ModelTheodolite());
		e.getModelRegistry().func_82595_a(ModelCanisterPallet.modelResourceLocation, new ModelCanisterPallet());
		// The empty model goes under its own location, so anything that points there renders
		// nothing.
		e.getModelRegistry().func_82595_a(EmptyBakedModel.mrl, new EmptyBakedModel());
		
		// ModelsTrack.init runs before its onBake, and track models are baked before stock models.
		ModelsTrack.init();
		ModelsTrack.onBake();
		ModelsStock.onBake();
	}
	
	/**
	 * Sprites that no loaded model names as a texture are only put into the atlas if they are
	 * registered here, before stitching.
	 */
	@SubscribeEvent
	public static void on(TextureStitchEvent.Pre e)
	{
		// Each location resolves under assets/row/textures/ with a .png extension, for example
		// row:block/pointer becomes assets/row/textures/block/pointer.png.
		e.getMap().func_174942_a(new ResourceLocation("row:block/blockTrack750mm")); //track tex
		e.getMap().func_174942_a(new ResourceLocation("row:block/turntable_mini")); //turntable tex
		e.getMap().func_174942_a(new ResourceLocation("row:block/blocktrackdamagesprite")); //damage
		e.getMap().func_174942_a(new ResourceLocation("row:block/pointer"));
		e.getMap().func_174942_a(new ResourceLocation("row:block/pixel_transparent"));
		e.getMap().func_174942_a(new ResourceLocation("row:block/pixel_opaque"));
		// This sprite sits directly under the textures folder, not under block/.
		e.getMap().func_174942_a(new ResourceLocation("row:dummy16"));
		e.getMap().func_174942_a(new ResourceLocation("row:block/canister"));
		
		// Frame and wheelset textures are registered separately from the rolling stock bodies
		// below.
		e.getMap().func_174942_a(new ResourceLocation("row:stock/ov/loco_ov_frame"));
		e.getMap().func_174942_a(new ResourceLocation("row:stock/ov/loco_ov_wheelset"));
		
		//rolling stock textures
		e.getMap().func_174942_a(new ResourceLocation("row:stock/kof/body"));
		e.getMap().func_174942_a(new ResourceLocation("row:stock/fowler/body"));
		e.getMap().func_174942_a(new ResourceLocation("row:stock/upnor/body"));
		e.getMap().func_174942_a(new ResourceLocation("row:stock/shay/body"));
		e.getMap().func_174942_a(new ResourceLocation("row:stock/minelok/body"));
		e.getMap().func_174942_a(new ResourceLocation("row:stock/kof/lights"));
		// Coupler textures are shared at the stock folder level instead of sitting under one
		// vehicle's folder.
		e.getMap().func_174942_a(new ResourceLocation("row:stock/coupler"));
		e.getMap().func_174942_a(new ResourceLocation("row:stock/coupler_lnp"));
		e.getMap().func_174942_a(new ResourceLocation("row:stock/kof/wheelset_12"));
		e.getMap().func_174942_a(new ResourceLocation("row:stock/spinecar/wheelset_10"));
		e.getMap().func_174942_a(new ResourceLocation("row:stock/spinecar/bogie"));
		e.getMap().func_174942_a(new ResourceLocation("row:stock/flatbed/body"));
		e.getMap().func_174942_a(new ResourceLocation("row:stock/guterwagen/body"));
		e.getMap().func_174942_a(new ResourceLocation("row:stock/iii2l8/body"));
		e.getMap().func_174942_a(new ResourceLocation("row:stock/spinecar/body"));
		e.getMap().func_174942_a(new ResourceLocation("row:stock/spinecar/logs"));
		e.getMap().func_174942_a(new ResourceLocation("row:stock/minecart/body"));
		e.getMap().func_174942_a(new ResourceLocation("row:stock/minecart/wheelset"));
		e.getMap().func_174942_a(new ResourceLocation("row:stock/personenwagen/body"));
		e.getMap().func_174942_a(new ResourceLocation("row:stock/feldbahnwagen/body"));
		e.getMap().func_174942_a(new ResourceLocation("row:stock/platformwagen/body"));
		e.getMap().func_174942_a(new ResourceLocation("row:stock/brigadetender/body"));
		e.getMap().func_174942_a(new ResourceLocation("row:stock/brigadelok/body"));
		e.getMap().func_174942_a(new ResourceLocation("row:stock/unterwagen/frame"));
		// The boxcar has two body textures, and each one is registered.
		e.getMap().func_174942_a(new ResourceLocation("row:stock/boxcar/body_1"));
		e.getMap().func_174942_a(new ResourceLocation("row:stock/boxcar/body_2"));
	}
	
}
