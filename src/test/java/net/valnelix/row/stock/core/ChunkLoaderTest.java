/*
 * Drives a scripted game through Play to check which chunks ForgeChunkManager keeps forced for
 * rolling stock, reading the forced set from the server world after each step. One test runs a
 * locomotive over a chunk border and then removes it. The other saves the game, doubles its one
 * saved ticket and loads it back.
 */
package net.valnelix.row.stock.core;

import static net.valnelix.row.stock.Stocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.ChunkPos;
import net.minecraftforge.common.ForgeChunkManager;
import net.valnelix.row.Play;

class ChunkLoaderTest {

	@Test
	void theChunkOfEachStockStaysForcedAsItMoves() {
		Play play = play();
		track(play, 0, 0);
		track(play, 0, 16);
		// The stock spawns at z 10, and 10 / 16 rounds down to 0, so after one tick only chunk (0,
		// 0) is forced.
		RollingStock loco = spawn(play, "LocoUpnor", 0, 10);
		play.act("tick");
		assertEquals(Set.of(new ChunkPos(0, 0)), ForgeChunkManager.forcedChunks(play.game.serverWorld));
		// The player uses the locomotive, raises reverse one step and the regulator two, and 80
		// ticks let it run on along the two track pieces.
		play.act("tick 25", "use " + loco.func_145782_y(), "key 1.1. Increase reverse 1", "tick 2", "key 2.1. Increase the regulator 1", "tick 2",
				"key 2.1. Increase the regulator 1", "tick 80");
		assertTrue(loco.field_70161_v >= 16, "z " + loco.field_70161_v);
		// Once the value labelled z reaches 16, the stock is in chunk row 1 (16 / 16 = 1), and the
		// old chunk must have been released, not kept alongside.
		assertEquals(Set.of(new ChunkPos(0, 1)), ForgeChunkManager.forcedChunks(play.game.serverWorld));
		// Sneaking and hitting the locomotive removes it, which must leave no chunk forced.
		play.act("key key.sneak 1", "tick", "sneak on", "hit " + loco.func_145782_y(), "tick");
		assertEquals(Set.of(), ForgeChunkManager.forcedChunks(play.game.serverWorld));
	}

	@Test
	void savedTicketsForceTheirChunksAgainAndExtraOnesAreReleased() {
		Play play = play();
		track(play, 0, 0);
		spawn(play, "CarFlatbed", 0, 8);
		play.act("tick");
		NBTTagCompound saved = play.game.save();
		NBTTagList tickets = saved.func_74775_l("tickets").getList("tickets");
		assertEquals(1, tickets.size());
		// A copy of the single ticket is appended so the load sees a duplicate: the chunk must be
		// forced once, and saving again must write one ticket.
		tickets.add(tickets.getCompound(0).copy());
		play.game.load(saved);
		assertEquals(Set.of(new ChunkPos(0, 0)), ForgeChunkManager.forcedChunks(play.game.serverWorld));
		assertEquals(1, ForgeChunkManager.saveTickets(play.game.serverWorld).getList("tickets").size());
	}
}
