/*
 * Checks how a stock's state reaches the client and survives a save. It covers the creative-only
 * sync button, save and load of controls, couplings and riders, and correction of a client copy
 * that has drifted from the server. It also checks that a data request for a non-stock entity
 * changes nothing. The only helper finds the single entity of a type in a world and fails when
 * there is more than one.
 */
package net.valnelix.row.stock;

import static net.valnelix.row.stock.Stocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.world.World;
import net.valnelix.row.Play;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.plugin.IRegulatorD5.EnumRegulatorP5;
import net.valnelix.row.stock.core.plugin.IReverseD3.EnumReserveP3;
import net.valnelix.row.stock.fleet.car.CarFlatbed;
import net.valnelix.row.stock.fleet.loco.LocoUpnor;
import net.valnelix.row.stock.packets.PacketRequestServerNBTData;

class StockSyncTest {

	@Test
	void theSyncButtonResendsTheStocksDataInCreative() {
		Play play = play();
		track(play, 0, 0);
		RollingStock car = spawn(play, "CarFlatbed", 0, 8);
		play.act("tick 25", "hold buttonSyncStock");
		// A change the server has not sent yet.
		car.couplingModeOn = true;
		// Outside creative the button gives no message and the client stays unchanged.
		assertEquals(List.of(), play.act("air"));
		assertFalse(client(play, car).couplingModeOn);
		play.act("creative on");
		assertEquals(List.of("Done syncing"), play.act("air"));
		assertTrue(client(play, car).couplingModeOn);
	}

	@Test
	void controlsCouplingsAndRidersLastThroughSaveAndLoad() {
		Play play = play();
		track(play, 0, 0);
		LocoUpnor loco = (LocoUpnor) spawn(play, "LocoUpnor", 0, 3);
		RollingStock car = spawn(play, "CarFlatbed", 0, 8);
		// Arms both stock, waits, rides the loco, sets one reverse step, one regulator step and 5
		// brake steps, then saves and loads the world.
		play.act("hold prybar", "hit " + loco.func_145782_y(), "hit " + car.func_145782_y(), "hold none", "tick 25",
				"use " + loco.func_145782_y(), "key 1.1. Increase reverse 1", "tick 2", "key 2.1. Increase the regulator 1", "tick 2",
				"key 3.1. Apply screw brake 5", "tick 5", "save", "load");
		LocoUpnor newLoco = only(play.game.serverWorld, LocoUpnor.class);
		CarFlatbed newCar = only(play.game.serverWorld, CarFlatbed.class);
		// Loading builds new objects, but the UUID is kept.
		assertNotSame(loco, newLoco);
		assertEquals(loco.UUID, newLoco.UUID);
		assertEquals(EnumReserveP3.FORWARD, newLoco.getReverse());
		assertEquals(EnumRegulatorP5.GO_I, newLoco.getRegulator());
		assertEquals(0.025, newLoco.getBrakeScrewPercentile(), 1e-4);
		assertSame(play.game.serverPlayer, newLoco.passengers.get(0));
		// Couplings are not linked on load itself; they are restored within the next three ticks.
		play.act("tick 3");
		assertSame(newCar, newLoco.couplerCartFront);
		assertSame(newLoco, newCar.couplerCartRear);
		// The client's copies ask for the data when they start, and find their partners by it.
		LocoUpnor copy = only(play.game.clientWorld, LocoUpnor.class);
		assertEquals(EnumReserveP3.FORWARD, copy.getReverse());
		assertEquals(EnumRegulatorP5.GO_I, copy.getRegulator());
		assertEquals(0.025, copy.getBrakeScrewPercentile(), 1e-4);
		// The client copy only finds its partner some ticks after it starts, so the test waits 45.
		play.act("tick 45");
		assertSame(only(play.game.clientWorld, CarFlatbed.class), copy.couplerCartFront);
	}

	@Test
	void theClientsCopyTakesTheServersPosition() {
		Play play = play();
		track(play, 0, 0);
		RollingStock car = spawn(play, "CarFlatbed", 0, 8);
		play.act("tick 25");
		RollingStock copy = client(play, car);
		// Moves the client copy 1 along z; twenty ticks later it is back at the server's z.
		copy.func_70107_b(copy.field_70165_t, copy.field_70163_u, copy.field_70161_v + 1);
		play.act("tick 20");
		assertEquals(car.field_70161_v, copy.field_70161_v, 1e-3);
	}

	@Test
	void aClientIsSentTheDataOfStockOnly() {
		Play play = play();
		play.game.clientPlayer.func_70107_b(3, 65, 3);
		// The request names the player's own id. Since that entity is not stock, nothing is sent
		// back and the player's client x stays at 3.
		RoWStock.network.sendToServer(new PacketRequestServerNBTData(play.game.serverPlayer.func_145782_y()));
		play.act("tick");
		assertEquals(3, play.game.clientPlayer.field_70165_t, 1e-3);
	}

	private static <T> T only(World world, Class<T> type) {
		// reduce calls its lambda only when a second match exists; get() throws when there is no
		// match.
		return type.cast(world.field_72996_f.stream().filter(type::isInstance).reduce((a, b) -> {
			throw new AssertionError("more than one " + type.getSimpleName());
		}).get());
	}
}
