/*
 * Drives locos through the driver's key commands and checks the server stock, its client copy and
 * the traction physics. The Upnor's stepped reverse and regulator lock each other; the
 * Brigadelok's analog controls move one step per tick the key is held and return to zero
 * gradually; the Kof's tractive effort is read directly. The tests also check that controls only
 * work from the driver's seat, and that control packets sent after dismounting change nothing.
 */
package net.valnelix.row.stock;

import static net.valnelix.row.stock.Stocks.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.valnelix.row.Play;
import net.valnelix.row.stock.core.plugin.IRegulatorD5.EnumRegulatorP5;
import net.valnelix.row.stock.core.plugin.IReverseD3.EnumReserveP3;
import net.valnelix.row.stock.fleet.loco.LocoBrigadelok;
import net.valnelix.row.stock.fleet.loco.LocoKof;
import net.valnelix.row.stock.fleet.loco.LocoUpnor;
import net.valnelix.row.stock.packets.PacketBrakeScrew;
import net.valnelix.row.stock.packets.PacketRegulator;
import net.valnelix.row.stock.packets.PacketReverse;

class StockDriveTest {

	/**
	 * Each prefix ends in a space, and the caller appends a count, so REVERSE_UP + 5 becomes "key
	 * 1.1. Increase reverse 5".
	 */
	private static final String REVERSE_UP = "key 1.1. Increase reverse ", REVERSE_DOWN = "key 1.2. Decrease reverse ",
			REVERSE_ZERO = "key 1.3. Zero the reverse ", REGULATOR_UP = "key 2.1. Increase the regulator ",
			REGULATOR_DOWN = "key 2.2. Decrease the regulator ", BRAKE = "key 3.1. Apply screw brake ";

	@Test
	void theDriversKeysSetTheControlsAndTractionMovesTheLoco() {
		Play play = play();
		track(play, 0, 0);
		track(play, 0, 16);
		LocoUpnor loco = (LocoUpnor) spawn(play, "LocoUpnor", 0, 3);
		LocoUpnor copy = client(play, loco);
		play.act("tick 30", "use " + loco.func_145782_y());
		// The regulator is locked while the reverse is in neutral.
		play.act(REGULATOR_UP + 1, "tick 2");
		assertEquals(EnumRegulatorP5.STOP, loco.getRegulator());
		// One reverse step goes from NEUTRAL to FORWARD, and two regulator steps go from STOP
		// through GO_I to GO_II.
		play.act(REVERSE_UP + 1, "tick 2", REGULATOR_UP + 1, "tick 2", REGULATOR_UP + 1, "tick 2");
		assertEquals(EnumReserveP3.FORWARD, loco.getReverse());
		assertEquals(EnumRegulatorP5.GO_II, loco.getRegulator());
		// The reverse is locked while the regulator is open.
		play.act(REVERSE_DOWN + 1, "tick 2");
		assertEquals(EnumReserveP3.FORWARD, loco.getReverse());
		assertEquals(EnumReserveP3.FORWARD, copy.getReverse());
		assertEquals(EnumRegulatorP5.GO_II, copy.getRegulator());
		play.act("tick 60");
		// The loco started at z 3 and must pass z 6; the client copy has to follow it to within
		// 0.1.
		assertTrue(loco.field_70161_v > 6, "z " + loco.field_70161_v);
		assertEquals(loco.field_70161_v, copy.field_70161_v, 0.1);
		// Closed regulator: it coasts; with the brake screw on, it slows faster than coasting.
		play.act(REGULATOR_DOWN + 1, "tick 2", REGULATOR_DOWN + 1, "tick 2");
		// Speed is sampled after the regulator is fully closed, so the comparison below starts
		// from coasting.
		float coasting = loco.speed;
		// Ten brake steps give 0.05, which is 0.005 per step; five steps in StockSyncTest give
		// 0.025.
		play.act(BRAKE + 10, "tick 10");
		assertEquals(0.05, loco.getBrakeScrewPercentile(), 1e-4);
		assertEquals(0.05, copy.getBrakeScrewPercentile(), 1e-4);
		// Coasting alone would keep about 0.737 of the speed after ten ticks of 0.97 damping; the
		// brake has to get at least 0.005 below that.
		assertTrue(loco.speed < coasting * Math.pow(0.97, 10) - 0.005, loco.speed + " of " + coasting);
	}

	@Test
	void analogControlsMoveWhileTheKeyIsHeldAndZeroStepByStep() {
		Play play = play();
		track(play, 0, 0);
		LocoBrigadelok loco = (LocoBrigadelok) spawn(play, "LocoBrigadelok", 0, 8);
		// The Brigadelok's controls are plain ints: holding reverse for 5 ticks and regulator for
		// 3 gives exactly 5 and 3.
		play.act("tick 30", "use " + loco.func_145782_y(), REVERSE_UP + 5, "tick 5", REGULATOR_UP + 3, "tick 3");
		// A packet each tick the key is down.
		assertEquals(5, loco.getReverse());
		assertEquals(3, loco.getRegulator());
		assertEquals(5, client(play, loco).getReverse());
		// Zeroing is a flag that the loco works off over later ticks; after 12 more ticks the
		// reverse has reached 0 and the flag is cleared.
		play.act(REVERSE_ZERO + 1, "tick");
		assertTrue(loco.getIsReverseZeroed());
		play.act("tick 12");
		assertEquals(0, loco.getReverse());
		assertFalse(loco.getIsReverseZeroed());
	}

	@Test
	void tractiveEffortFallsFromItsMaximumAboveTheReleaseSpeed() {
		Play play = play();
		track(play, 0, 0);
		LocoKof loco = (LocoKof) spawn(play, "LocoKof", 0, 8);
		// The Kof pulls with 2.7 up to 0.15 and loses 2 per unit of speed beyond it.
		loco.speed = 0.16f;
		// Traced: 2.7 - 2 × (0.16 - 0.15) = 2.7 - 0.02 = 2.68.
		assertEquals(2.68f, loco.get().getEffortBySpeed(), 1e-4f);
	}

	@Test
	void onlyTheDriversSeatControls() {
		Play play = play();
		track(play, 0, 0);
		LocoKof loco = (LocoKof) spawn(play, "LocoKof", 0, 8);
		// Using the loco at this offset puts the player somewhere other than the driver's seat,
		// leaving nextPass at 1, so the reverse key changes nothing.
		play.act("tick 30", "use " + loco.func_145782_y() + " 1.25 0.3125 -1.75", REVERSE_UP + 1, "tick 2");
		assertEquals(1, loco.nextPass);
		assertEquals(EnumReserveP3.NEUTRAL, loco.getReverse());
	}

	@Test
	void aPlayerWhoGotOffNoLongerWorksTheControls() {
		Play play = play();
		track(play, 0, 0);
		LocoUpnor loco = (LocoUpnor) spawn(play, "LocoUpnor", 0, 8);
		int id = loco.func_145782_y();
		// The sneak key pressed in the driver's seat dismounts the player after the reverse has
		// been set to FORWARD.
		play.act("tick 30", "use " + id, REVERSE_UP + 1, "tick 2", "key key.sneak 1", "tick");
		assertNull(play.game.serverPlayer.func_184187_bx());
		// The packets the driver's keys send, now from beside the loco.
		RoWStock.network.sendToServer(new PacketRegulator(id, (byte) 1));
		RoWStock.network.sendToServer(new PacketReverse(id, (byte) -1));
		RoWStock.network.sendToServer(new PacketBrakeScrew(id, true, false));
		play.act("tick 2");
		assertEquals(EnumRegulatorP5.STOP, loco.getRegulator());
		// The reverse keeps the FORWARD it had before the player got off, which shows the late
		// packets were ignored.
		assertEquals(EnumReserveP3.FORWARD, loco.getReverse());
		assertEquals(0, loco.getBrakeScrewPercentile(), 1e-4);
	}
}
