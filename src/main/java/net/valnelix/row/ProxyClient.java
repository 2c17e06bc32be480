/*
 * Client-side proxy that adds client work to the load phases. Pre-init runs the base step, then
 * stock client setup. Init sets up track and industry models and key binds, then binds inventory
 * models for the stock and track items. It also supplies the client world for packet handling,
 * starts and stops moving sounds, and may open a warning screen.
 */
package net.valnelix.row;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.MovingSound;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.common.Config;
import net.valnelix.row.industry.client.ModelsIndustry;
import net.valnelix.row.stock.HandlerKeys;
import net.valnelix.row.stock.RoWStock;
import net.valnelix.row.stock.client.gui.GuiWarning;
import net.valnelix.row.track.RoWTracks;
import net.valnelix.row.track.client.ModelsTrack;

public class ProxyClient extends ProxyServer {
	@Override
	public void preInit(FMLPreInitializationEvent e) {
		super.preInit(e);
		RoWStock.preInitClient();
	}

	@Override
	public void init(FMLInitializationEvent e) {
		//All models:
		ModelsTrack.init();
		ModelsIndustry.init();

		//Key binds
		HandlerKeys.init();
		
		// Every item is bound at metadata 0. Looping over itemsStock means items added to that
		// collection get models without editing this method.
		register(RoWStock.prybar,0);
		register(RoWStock.buttonSyncStock, 0);
		for(Item i : RoWStock.itemsStock) {
			register(i,0);
		}

		register(RoWTracks.itemPointer, 0);
		register(RoWTracks.itemTurntable, 0);
		register(RoWTracks.itemG1000S16, 0);
		register(RoWTracks.itemG1000C16, 0);
		register(RoWTracks.itemG1500S16, 0);
		register(RoWTracks.itemG1500C64, 0);
		register(RoWTracks.itemG500S16, 0);
		register(RoWTracks.itemG500C8, 0);
		register(RoWTracks.itemG2000C67, 0);
		register(RoWTracks.itemG3000C70, 0);
		register(RoWTracks.buttonKillTrack, 0);
		register(RoWTracks.toolTrack, 0);
		register(RoWTracks.toolTrackSwitchCircular, 0);
		register(RoWTracks.toolTrackSwitchWye, 0);
		register(RoWTracks.toolTrackDiamond, 0);
	}

	@SideOnly(Side.CLIENT)
	private void register(Item item, int meta) {
		// Maps the item's metadata to a model location built from its registry name with the
		// "inventory" variant, so the registry name must already be set when init runs.
		Minecraft.func_71410_x().func_175599_af().func_175037_a().func_178086_a(item, meta, new ModelResourceLocation(item.getRegistryName(), "inventory"));
	}

	@Override
	public void postInit(FMLPostInitializationEvent event){
		
	}
	
	@Override
	public World getWorldFromPacketCtx(MessageContext ctx) {
		// The packet context is ignored here. The server proxy instead reads the world through the
		// sending player's handler.
		return Minecraft.func_71410_x().field_71441_e;
	}

	@Override
	public void playSound(MovingSound sound) {
		// Shared code can call this on either side, because the server proxy's version does
		// nothing.
		FMLClientHandler.instance().getClient().func_147118_V().func_147682_a(sound);
	}

	@Override
	public void stopSound(MovingSound sound) {
		FMLClientHandler.instance().getClient().func_147118_V().func_147683_b(sound);
	}

	@Override
	public void doWarn() {
		// The warning GUI opens only when the config flag does not skip it.
		if(!Config.skipWarningScreen)
			FMLClientHandler.instance().getClient().func_147108_a(new GuiWarning(FMLClientHandler.instance().getClient()));
	}
}
