/*
 * Forwards Forge's block and item registration events to the industry, track and stock modules,
 * handing each the event's registry so they add their own entries. Stock adds items only.
 */
package net.valnelix.row;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;
import net.valnelix.row.industry.RoWIndustry;
import net.valnelix.row.stock.RoWStock;
import net.valnelix.row.track.RoWTracks;

/**
 * Holds event handler(s) for Blocks and Items to be registered.
 */
@Mod.EventBusSubscriber
public class HandlerRegistry {

	/**
	 * The Forge event bus calls these static methods because the class is annotated as a
	 * subscriber. The call order sets the order in which entries are added.
	 */
	@SubscribeEvent
	public static void registerBlocks(RegistryEvent.Register<Block> event) {
		IForgeRegistry<Block> registry = event.getRegistry();
		RoWIndustry.registerBlocks(registry);
		RoWTracks.registerBlocks(registry);
	}

	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event) {
		IForgeRegistry<Item> registry = event.getRegistry();
		RoWIndustry.registerItems(registry);
		RoWTracks.registerItems(registry);
		RoWStock.registerItems(registry);
	}

}
