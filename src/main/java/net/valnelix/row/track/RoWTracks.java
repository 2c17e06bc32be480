/*
 * Holds the track module's shared objects: one network channel, plus blocks and items built once
 * when the class loads. Startup must call init() before network is used, and it must pass the
 * Forge registries to registerBlocks and registerItems. getTrackManager gives each world a single
 * TrackManager saved under "row_tracks", creating and storing it on first use.
 */
package net.valnelix.row.track;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.valnelix.row.track.block.BlockPointer;
import net.valnelix.row.track.block.BlockTrackGag;
import net.valnelix.row.track.block.BlockTrackSWNE;
import net.valnelix.row.track.block.BlockTurntable;
import net.valnelix.row.track.core.TrackManager;
import net.valnelix.row.track.enumeration.EnumRailway;
import net.valnelix.row.track.enumeration.EnumTrackShape;
import net.valnelix.row.track.item.ItemButtonKillTrack;
import net.valnelix.row.track.item.ItemTrack;
import net.valnelix.row.track.item.ItemTrackTool;
import net.valnelix.row.track.tileentity.TilePointer;
import net.valnelix.row.track.tileentity.TileTheodolite;
import net.valnelix.row.track.tileentity.TileTrackGag;
import net.valnelix.row.track.tileentity.TileTrackSWNE;
import net.valnelix.row.track.tileentity.TileTurntable;

public class RoWTracks {
	
	/**
	 * This stays null until init() creates the "rowTrack" channel, so anything sending earlier
	 * fails.
	 */
	public static SimpleNetworkWrapper network;
	
	// Core Blocks
	public static final BlockTrackSWNE blockTrackSWNE = new BlockTrackSWNE("blockTrackSWNE");
	public static final BlockTurntable blockTurntable = new BlockTurntable("blockTurntable");
	public static final BlockTrackGag blockTrackGag = new BlockTrackGag("blockTrackGag");
	
	// Pointer
	public static final BlockPointer blockPointer = new BlockPointer();
	/**
	 * The pointer block's item form shares the registry name "blockPointer" with the block.
	 */
	public static final Item itemPointer = new ItemBlock(blockPointer).setRegistryName("blockPointer");
	
	// Tools
	public static final Item buttonKillTrack = new ItemButtonKillTrack();
	/**
	 * The base tool is built with an empty string, while the other three tools get a variant name.
	 */
	public static final Item toolTrack = new ItemTrackTool("");
	public static final Item toolTrackSwitchCircular = new ItemTrackTool("switchCircular");
	public static final Item toolTrackSwitchWye = new ItemTrackTool("switchWye");
	public static final Item toolTrackDiamond = new ItemTrackTool("diamond");
	
	// Track Items
	public static final Item itemTurntable		= new ItemTrack(blockTurntable,	EnumTrackShape.TURNTABLE,	3, 0, false,	EnumRailway.RW750REGULAR);
	public static final Item itemG1000S16		= new ItemTrack(blockTrackSWNE, EnumTrackShape.STRAIGHT,   16, 0, false,	EnumRailway.RW1000REGULAR);
	public static final Item itemG1000C16		= new ItemTrack(blockTrackSWNE, EnumTrackShape.CIRCULAR,   16, 4, true,		EnumRailway.RW1000REGULAR);
	public static final Item itemG1500S16		= new ItemTrack(blockTrackSWNE, EnumTrackShape.STRAIGHT,   16, 0, false,	EnumRailway.RW1500REGULAR);
	public static final Item itemG1500C64		= new ItemTrack(blockTrackSWNE, EnumTrackShape.CIRCULAR,   64, 4, true,		EnumRailway.RW1500REGULAR);
	public static final Item itemG500S16		= new ItemTrack(blockTrackSWNE, EnumTrackShape.STRAIGHT,   16, 0, false,	EnumRailway.RW500REGULAR);
	public static final Item itemG500C8			= new ItemTrack(blockTrackSWNE, EnumTrackShape.CIRCULAR,    8, 4, true,		EnumRailway.RW500REGULAR);
	public static final Item itemG2000C67		= new ItemTrack(blockTrackSWNE, EnumTrackShape.CIRCULAR,   67, 4, true,		EnumRailway.RW2000REGULAR);
	public static final Item itemG3000C70		= new ItemTrack(blockTrackSWNE, EnumTrackShape.CIRCULAR,   70, 4, true,		EnumRailway.RW3000REGULAR);

	public static void init() {
		network = NetworkRegistry.INSTANCE.newSimpleChannel("rowTrack");
	}

	public static void registerBlocks(IForgeRegistry<Block> registry) {
		registry.register(blockTrackSWNE);
		registry.register(blockTrackGag);
		registry.register(blockPointer);
		registry.register(blockTurntable);
		// Saved tile entities are matched by these ids, so renaming one stops older saves from
		// loading it. The TileTurntable id is "tileTurntableMini".
		GameRegistry.registerTileEntity(TileTrackSWNE.class, new ResourceLocation("row:tileTrackSWNE"));
		GameRegistry.registerTileEntity(TileTrackGag.class, new ResourceLocation("row:tileTrackGag"));
		GameRegistry.registerTileEntity(TileTheodolite.class, new ResourceLocation("row:tileTheodolite"));
		GameRegistry.registerTileEntity(TilePointer.class, new ResourceLocation("row:tilePointer"));
		GameRegistry.registerTileEntity(TileTurntable.class, new ResourceLocation("row:tileTurntableMini"));
	}

	public static void registerItems(IForgeRegistry<Item> registry) {
		// Only the pointer gets an ItemBlock here, so blockTrackGag has no item, and
		// blockTrackSWNE and blockTurntable are placed through the ItemTrack entries.
		registry.register(itemPointer);
		registry.register(itemTurntable);
		registry.register(itemG1000S16);
		registry.register(itemG1000C16);
		registry.register(itemG1500S16);
		registry.register(itemG1500C64);
		registry.register(itemG500S16);
		registry.register(itemG500C8);
		registry.register(itemG2000C67);
		registry.register(itemG3000C70);
		registry.register(toolTrack);
		registry.register(toolTrackSwitchCircular);
		registry.register(toolTrackSwitchWye);
		registry.register(toolTrackDiamond);
		registry.register(buttonKillTrack);
	}

	public static TrackManager getTrackManager(World world) {
		// A null world gets a new manager that is stored nowhere, so changes made to it are lost.
		if(world == null) return new TrackManager();
		MapStorage storage = world.getPerWorldStorage();
		// Looks up the manager saved under "row_tracks" in this world's own storage, so each
		// dimension keeps separate track data.
		TrackManager mgr = (TrackManager) storage.func_75742_a(TrackManager.class, "row_tracks");
		if(mgr == null) {
			mgr = new TrackManager();
			// Storing the new manager lets later calls for the same world get this same instance
			// instead of creating another.
			storage.func_75745_a("row_tracks", mgr);
		}
		return mgr;
	}
}
