/*
 * Checks spawning and motion of stock on track laid by the Stocks helpers. One test places every
 * registered stock item and checks that the server entity, its client copy and both stock maps
 * agree. The others build a slope with the track tool and stone blocks, and compare per-tick
 * damping on and off the track against exact factors.
 */
package net.valnelix.row.stock;

import static net.valnelix.row.stock.Stocks.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.item.Item;
import net.valnelix.row.Play;
import net.valnelix.row.RoW;
import net.valnelix.row.stock.core.RollingStock;

class StockRunTest {

	@Test
	void eachStockItemSpawnsItsStockOnTheTrackOnBothSides() {
		Play play = play();
		int i = 0;
		for (Item item : RoWStock.itemsStock) {
			// Nine per row, 6 apart: x runs -28, -22, … 20. Items 0–8 go in the row at z -20 and
			// items 9–17 in the row at z 4; for example i = 10 gives x -22, z 4.
			int x = -28 + i % 9 * 6, z = i++ < 9 ? -20 : 4;
			track(play, x, z);
			// Strips the "row:itemStock" prefix so the rest, such as "LocoKof", is both the spawn
			// name and the expected class name.
			String name = item.getRegistryName().toString().substring("row:itemStock".length());
			RollingStock stock = spawn(play, name, x, z + 8);
			play.act("tick 25");
			assertEquals(name, stock.getClass().getSimpleName());
			assertTrue(stock.getFrame().isOnTrack(), name);
			RollingStock copy = client(play, stock);
			assertEquals(stock.getClass(), copy.getClass());
			// The false map is the server's and the true map is the client's; both are read under
			// key 0.
			assertTrue(RoW.getStockDimensionalMap(false).get(0).containsValue(stock), name);
			assertTrue(RoW.getStockDimensionalMap(true).get(0).containsValue(copy), name);
		}
		assertEquals(18, i);
		assertEquals(18, count(play.game.serverWorld));
		assertEquals(18, count(play.game.clientWorld));
		// Only the top of a block takes stock.
		play.act("hold itemStockLocoKof", "click 30 64 30 north");
		assertEquals(18, count(play.game.serverWorld));
	}

	@Test
	void stockIsCastOntoLevelTrackAndRollsDownSlopes() {
		Play play = play();
		track(play, 4, 0);
		play.act("look 20");
		RollingStock level = spawn(play, "CarFlatbed", 4, 8);
		play.act("hold minecraft:stone");
		// Stone under x 0 from z 8 to 15 supports the raised end of the sloped track built next.
		for (int z = 8; z < 16; z++) play.act("click 0 64 " + z + " up");
		play.act("hold row:itemTrackTool", "air", "click 0 64 0 up");
		// Six wheel steps with the track tool before clicking the end at z 15 produce track that
		// rises towards +z.
		for (int i = 0; i < 6; i++) play.act("wheel 1", "tick");
		play.act("click 0 64 15 up");
		RollingStock slope = spawn(play, "CarFlatbed", 0, 3);
		play.act("tick 80");
		// Turned to the track's heading and set on its rails; level track gives no pull.
		assertEquals(0, level.field_70177_z, 1e-3);
		assertEquals(8.5, level.field_70161_v, 0.05);
		assertEquals(66.19, level.field_70163_u, 0.01);
		assertEquals(0, level.speed, 1e-3);
		// The slope rises towards +z: the car rolls down it, along its rails.
		assertTrue(slope.getFrame().isOnSlope());
		assertTrue(slope.speed < -0.03, "speed " + slope.speed);
		assertTrue(slope.field_70161_v < 3, "z " + slope.field_70161_v);
		// The car keeps x 0.5 while rolling, so it stays on the rails.
		assertEquals(0.5, slope.field_70165_t, 1e-3);
		assertEquals(slope.field_70161_v, client(play, slope).field_70161_v, 0.1);
	}

	@Test
	void stockOffTheTrackFallsAndIsDampedHarder() {
		Play play = play();
		track(play, 0, 0);
		RollingStock on = spawn(play, "CarFlatbed", 0, 8);
		RollingStock off = spawn(play, "CarFlatbed", 10, 8);
		play.act("tick 30");
		assertFalse(off.getFrame().isOnTrack());
		assertTrue(off.field_70163_u < 66.1);
		play.act("tick 60");
		assertEquals(65, off.field_70163_u, 1e-3);
		on.field_70179_y = 0.2;
		off.field_70179_y = 0.2;
		play.act("tick");
		// On track, one tick gives 0.2 × 0.97 = 0.194.
		assertEquals(0.2 * 0.97, on.field_70179_y, 1e-6);
		// Off the track no speed is kept along the stock, so the slow-stock damping adds on.
		assertEquals(0.2 * 0.75 * 0.85 * 0.5, off.field_70179_y, 1e-6);
	}
}
