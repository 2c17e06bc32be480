/*
 * Drives the prybar coupling flow through Play commands on stock spawned by the shared Stocks
 * helpers. Hitting one stock arms it, and hitting a second arms that one too; the pair then
 * couples on a later tick, not on the hit itself. Coupling only happens between armed stock with
 * matching couplers. The client copies link to each other some ticks later, and a second hit on an
 * armed stock releases the coupling.
 */
package net.valnelix.row.stock;

import static net.valnelix.row.stock.Stocks.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.valnelix.row.Play;
import net.valnelix.row.stock.core.RollingStock;

class StockCouplingTest {

	@Test
	void thePrybarCouplesTouchingStockAndReleasesIt() {
		Play play = play();
		track(play, 0, 0);
		track(play, 0, 16);
		RollingStock loco = spawn(play, "LocoUpnor", 0, 3);
		// Spawned with their buffers pressed together, as if pushed.
		RollingStock car = spawn(play, "CarFlatbed", 0, 8);
		play.act("hold prybar");
		// The first hit only arms the loco; the returned list holds that hit's chat lines.
		assertEquals(List.of("Coupling mode activated!"), play.act("hit " + loco.func_145782_y()));
		assertTrue(loco.couplingModeOn);
		play.act("hit " + car.func_145782_y());
		// Coupling is settled during ticks after both stock are armed, so the "Coupled!" message
		// comes from the tick command, not from the hit.
		assertEquals(List.of("Coupled!"), play.act("tick 3"));
		assertSame(car, loco.couplerCartFront);
		assertSame(loco, car.couplerCartRear);
		assertFalse(loco.couplingModeOn || car.couplingModeOn);
		// The client copies find each other by the partner's UUID.
		play.act("tick 45");
		assertSame(client(play, car), client(play, loco).couplerCartFront);
		// The loco pulls the car.
		double gap = car.field_70161_v - loco.field_70161_v;
		// Reverse is moved to forward before the regulator is opened twice; any other order leaves
		// the loco stopped.
		play.act("use " + loco.func_145782_y(), "key 1.1. Increase reverse 1", "tick 2", "key 2.1. Increase the regulator 1", "tick 2",
				"key 2.1. Increase the regulator 1", "tick 60");
		assertTrue(car.field_70161_v > 10, "car z " + car.field_70161_v);
		// The gap measured before moving must stay within 0.3, so the car moved because it was
		// pulled and was not left behind.
		assertEquals(gap, car.field_70161_v - loco.field_70161_v, 0.3);
		// A second hit of an armed stock releases it.
		play.act("hold prybar", "hit " + car.func_145782_y());
		// The hit in the line above arms the car, and this second hit on the same armed car is the
		// one that releases the pair.
		assertEquals(List.of("Released car!"), play.act("hit " + car.func_145782_y()));
		assertNull(loco.couplerCartFront);
		assertNull(car.couplerCartRear);
		// Releasing also clears the front partner's stored UUID, so the client link is not
		// restored afterwards.
		assertEquals("", loco.frontCartUUID);
	}

	@Test
	void stockCoupledLongAfterSpawningLinksOnTheClientToo() {
		Play play = play();
		track(play, 0, 0);
		track(play, 0, 16);
		RollingStock loco = spawn(play, "LocoUpnor", 0, 3);
		// The car starts at z 12, apart from the loco at z 3, so the pair can only couple once the
		// driven loco reaches it.
		RollingStock car = spawn(play, "CarFlatbed", 0, 12);
		// Past the five tries of the search that started at spawning.
		play.act("tick 250", "hold prybar", "hit " + loco.func_145782_y(), "hit " + car.func_145782_y());
		play.act("use " + loco.func_145782_y(), "key 1.1. Increase reverse 1", "tick 2", "key 2.1. Increase the regulator 1", "tick 2",
				"key 2.1. Increase the regulator 1", "tick 60");
		assertSame(car, loco.couplerCartFront);
		play.act("tick 45");
		assertSame(client(play, car), client(play, loco).couplerCartFront);
	}

	@Test
	void unlikeCouplersDoNotCouple() {
		Play play = play();
		track(play, 0, 0);
		// A Minelok and a Flatbed carry different couplers, so arming both reports a mismatch and
		// clears both armed flags.
		RollingStock loco = spawn(play, "LocoMinelok", 0, 3);
		RollingStock car = spawn(play, "CarFlatbed", 0, 7);
		play.act("hold prybar", "hit " + loco.func_145782_y(), "hit " + car.func_145782_y());
		assertEquals(List.of("Coupler mismatch!"), play.act("tick 3"));
		assertNull(loco.couplerCartFront);
		assertFalse(loco.couplingModeOn || car.couplingModeOn);
	}

	@Test
	void onlyStockArmedAtBothEndsCouples() {
		Play play = play();
		track(play, 0, 0);
		RollingStock loco = spawn(play, "LocoUpnor", 0, 3);
		RollingStock car = spawn(play, "CarFlatbed", 0, 8);
		play.act("hold prybar", "hit " + loco.func_145782_y());
		// With only one end armed, ten ticks produce no messages, and the loco keeps waiting in
		// coupling mode.
		assertEquals(List.of(), play.act("tick 10"));
		assertNull(loco.couplerCartFront);
		assertTrue(loco.couplingModeOn);
	}
}
