/*
 * Creates one canister pallet block and its item form when the class loads, and hands each to the
 * Forge registry passed in.
 */
package net.valnelix.row.industry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.registries.IForgeRegistry;
import net.valnelix.row.industry.block.BlockCanisterPallet;

public class RoWIndustry {

	public static final BlockCanisterPallet blockCanister;
	public static final ItemBlock itemCanister;

	static {
		blockCanister = new BlockCanisterPallet("Canister");

		itemCanister = new ItemBlock(blockCanister);
	}
	
	public static void registerBlocks(IForgeRegistry<Block> registry) {
		registry.register(blockCanister);
	}

	public static void registerItems(IForgeRegistry<Item> registry) {
		// With the name "Canister" this gives the item registry name "itemCanister", beside the
		// block's "blockCanister".
		registry.register(itemCanister.setRegistryName("item" + blockCanister.getName()));
	}
	
}
