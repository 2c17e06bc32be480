/*
 * Checks mounting, seat choice, dismounting, pushing and removal of stock by clicking at computed
 * points around it. The use helpers turn a point on the stock into the click offset that the "use"
 * command takes, and each use is followed by one tick so that the mount takes effect. The tests
 * compare the passengers list index with the seat that was clicked, and check the player's riding
 * state in both worlds.
 */
package net.valnelix.row.stock;

import static net.valnelix.row.stock.Stocks.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.Entity;
import net.valnelix.row.Play;
import net.valnelix.row.RoW;
import net.valnelix.row.common.Config;
import net.valnelix.row.common.math.rota.RotaVec;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.plugin.IDriveableTruck;
import net.valnelix.row.stock.fleet.loco.LocoKof;

class StockRideTest {

	/** Right-clicks the stock at a point given relative to it. */
	private static void use(Play play, Entity stock, double x, double y, double z) {
		// The offset is relative to the stock's position, and the tick afterwards lets the mount
		// happen before assertions run.
		play.act("use " + stock.func_145782_y() + " " + x + " " + y + " " + z, "tick");
	}

	/** Right-clicks the stock next to a point of it. */
	private static void use(Play play, Entity stock, RotaVec at) {
		// Subtracts the stock's position to make the point relative; the extra 0.2 aims the click
		// slightly above the point.
		use(play, stock, at.getX() - stock.field_70165_t, at.getY() - stock.field_70163_u + 0.2, at.getZ() - stock.field_70161_v);
	}

	@Test
	void theKofsSeatIsWhereThePlayerClicks() {
		Play play = play();
		track(play, 0, 0);
		LocoKof loco = (LocoKof) spawn(play, "LocoKof", 0, 8);
		play.act("tick 25");
		// The array order matches the passengers list indices. Index 0, the driver's position, is
		// skipped by the loop and reached below by clicking (0, 2.5, 0).
		RotaVec[] seats = {loco.driverPos, loco.footLeft, loco.footRight, loco.frontPlate};
		for (int seat = 1; seat <= 3; seat++) {
			use(play, loco, seats[seat]);
			assertSame(play.game.serverPlayer, loco.passengers.get(seat), "seat " + seat);
			assertSame(client(play, loco), play.game.clientPlayer.func_184187_bx());
			// The server player is moved onto the clicked seat, so its z matches the seat's z to
			// within 1e-3.
			assertEquals(seats[seat].getZ(), play.game.serverPlayer.field_70161_v, 1e-3);
		}
		use(play, loco, 0, 2.5, 0);
		assertSame(play.game.serverPlayer, loco.passengers.get(0));
		// A sneaking player does not get on.
		play.act("key key.sneak 1", "tick", "sneak on");
		use(play, loco, loco.footLeft);
		assertNull(play.game.serverPlayer.func_184187_bx());
	}

	@Test
	void aTruckCarsSeatIsTheDriverPointNearestTheClick() {
		Play play = play();
		track(play, 0, 0);
		RollingStock car = spawn(play, "CarPlatformwagen", 0, 8);
		play.act("tick 25");
		IDriveableTruck truck = (IDriveableTruck) car;
		use(play, car, truck.getDriverPosFront());
		// The front driver point maps to index 2 and the rear one to index 1; a click at the
		// centre, (0, 1, 0), maps to index 0.
		assertSame(play.game.serverPlayer, car.passengers.get(2));
		use(play, car, truck.getDriverPosRear());
		assertSame(play.game.serverPlayer, car.passengers.get(1));
		use(play, car, 0, 1, 0);
		assertSame(play.game.serverPlayer, car.passengers.get(0));
	}

	@Test
	void theDriverLeavesBySneakKeyBesideTheStock() {
		Play play = play();
		track(play, 0, 0);
		LocoKof loco = (LocoKof) spawn(play, "LocoKof", 0, 8);
		play.act("tick 25");
		// Only the driver's seat sends the key.
		use(play, loco, loco.footLeft);
		// Sitting on footLeft, a passenger seat, the sneak key leaves the player riding.
		play.act("key key.sneak 1", "tick");
		assertSame(loco, play.game.serverPlayer.func_184187_bx());
		// A passenger gets off by sneaking.
		play.act("sneak on", "tick", "sneak off");
		assertTrue(loco.passengers.isEmpty());
		assertNull(play.game.clientPlayer.func_184187_bx());
		// Back in the driver's seat, the sneak key does dismount the player, and both worlds place
		// them at dismountPos.
		use(play, loco, 0, 2.5, 0);
		play.act("key key.sneak 1", "tick");
		assertTrue(loco.passengers.isEmpty());
		for (Entity player : new Entity[] {play.game.serverPlayer, play.game.clientPlayer}) {
			assertNull(player.func_184187_bx());
			assertEquals(loco.dismountPos.getX(), player.field_70165_t, 1e-3);
			assertEquals(loco.dismountPos.getZ(), player.field_70161_v, 1e-3);
		}
	}

	@Test
	void walkingIntoStockPushesItWhenPushingIsOn() {
		// Config.canPushStock is static and shared across tests, so finally sets it back to true
		// even when an assertion fails.
		try {
			for (boolean push : new boolean[] {true, false}) {
				Config.canPushStock = push;
				Play play = play();
				track(play, 0, 0);
				RollingStock car = spawn(play, "CarFlatbed", 0, 8);
				// The player walks to z 6.9 against the car's near end; the car sits at about z
				// 8.5, so a push carries it past 8.55.
				play.act("tick 25", "move 0.5 65 6.9", "tick 80");
				assertEquals(push, car.field_70161_v > 8.55, "z " + car.field_70161_v);
				assertEquals(car.field_70161_v, client(play, car).field_70161_v, 1e-3);
			}
		} finally {
			Config.canPushStock = true;
		}
	}

	@Test
	void aSneakingPlayersHitRemovesStock() {
		Play play = play();
		track(play, 0, 0);
		RollingStock car = spawn(play, "CarFlatbed", 0, 8);
		// A hit without sneaking leaves the stock in place, so the count stays 1.
		play.act("tick 25", "hit " + car.func_145782_y(), "tick");
		assertEquals(1, count(play.game.serverWorld));
		play.act("sneak on", "hit " + car.func_145782_y(), "tick");
		assertEquals(0, count(play.game.serverWorld));
		assertEquals(0, count(play.game.clientWorld));
		// Removal also takes the stock out of the server's map, the one from
		// getStockDimensionalMap(false), under key 0.
		assertFalse(RoW.getStockDimensionalMap(false).get(0).containsValue(car));
		// Removed stock saved before the next tick stays removed.
		car = spawn(play, "CarFlatbed", 0, 8);
		// Sneak is still on from the earlier line, so this hit removes the stock; saving before
		// any tick must not bring it back on load.
		play.act("tick 25", "hit " + car.func_145782_y(), "save", "load");
		assertEquals(0, count(play.game.serverWorld));
	}
}
