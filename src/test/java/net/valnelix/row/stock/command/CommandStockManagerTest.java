/*
 * Runs the /stock command through chat and checks its replies and effects on a loco and a removed
 * car. count compares stock in the world with stock in the manager; reload rebuilds the manager
 * and drops emptied entries; stop zeroes the controls; sync resends data. Wrong arguments return
 * the usage, and the client-side subcommands refuse the console.
 */
package net.valnelix.row.stock.command;

import static net.valnelix.row.stock.Stocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.valnelix.row.Play;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.plugin.IRegulatorD5.EnumRegulatorP5;
import net.valnelix.row.stock.core.plugin.IReverseD3.EnumReserveP3;
import net.valnelix.row.stock.fleet.loco.LocoUpnor;

class CommandStockManagerTest {

	/**
	 * Expected reply to a missing or unknown subcommand.
	 */
	private static final String USAGE = "stock [[[count|reload][server|client]]|sync|stop]";

	@Test
	void theCommandCountsReloadsStopsAndSyncsStock() {
		Play play = play();
		track(play, 0, 0);
		track(play, 4, 0);
		LocoUpnor loco = (LocoUpnor) spawn(play, "LocoUpnor", 0, 8);
		RollingStock car = spawn(play, "CarFlatbed", 4, 8);
		play.act("tick 25", "use " + loco.func_145782_y(), "key 1.1. Increase reverse 1", "tick 2", "key 2.1. Increase the regulator 1", "tick 2");
		// A removed stock leaves an empty entry in the map; the command skips it.
		play.act("sneak on", "hit " + car.func_145782_y(), "tick");
		assertEquals(List.of("Server stock count (world/manager): 1/2"), play.act("/stock count server"));
		assertEquals(List.of("Client stock count (world/manager): 1/2"), play.act("/stock count client"));
		assertEquals(List.of("Stopped stock via the manager"), play.act("/stock stop"));
		assertEquals(EnumReserveP3.NEUTRAL, loco.getReverse());
		// Stop resets reverse to NEUTRAL and regulator to STOP, and the client copy shows it too.
		assertEquals(EnumRegulatorP5.STOP, client(play, loco).getRegulator());
		assertEquals(List.of("Synced stock via the manager"), play.act("/stock sync"));
		// Reload drops the emptied entry, so pre/post is 2/1 and the next count is 1/1.
		assertEquals(List.of("Reloaded stock manager at server (pre/post): 2/1"), play.act("/stock reload server"));
		assertEquals(List.of("Reloaded stock manager at client (pre/post): 2/1"), play.act("/stock reload client"));
		assertEquals(List.of("Server stock count (world/manager): 1/1"), play.act("/stock count server"));
	}

	@Test
	void wrongUseGetsTheUsage() {
		Play play = play();
		for (String line : new String[] {"/stock", "/stock foo"})
			assertEquals(List.of(USAGE), play.act(line), line);
		assertEquals(List.of("stock count [server|client]"), play.act("/stock count foo"));
		assertEquals(List.of("stock reload [server|client]"), play.act("/stock reload foo"));
	}

	@Test
	void theClientsStockIsOnlyForPlayers() {
		Play play = play();
		// From the console the client subcommands are refused, while the server count works and
		// reads 0/0 in a fresh game.
		assertEquals(List.of("[console] What are you expecting?", "[console] What are you expecting?", "[console] Server stock count (world/manager): 0/0"),
				play.act("console /stock count client", "console /stock reload client", "console /stock count server"));
	}
}
