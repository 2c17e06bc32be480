/*
 * Checks what the client side draws, prints and plays for stock, through the Frame draw counters,
 * the font renderer's drawn text and the sound handler's playing and heard lists. Helpers draw a
 * fresh frame before reading these, so every read reflects the current state. The tests cover
 * per-type renderers, coupler drawing, the look-at overlay, the warning screen and its config,
 * rider tilt, sound loops and particles. Static Config fields changed by a test are reset in
 * finally blocks.
 */
package net.valnelix.row.stock.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.MovingSound;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.valnelix.row.Play;
import net.valnelix.row.common.Config;
import net.valnelix.row.stock.client.gui.GuiWarning;
import net.valnelix.row.stock.client.particle.ParticleSmoke;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.fleet.car.CarBrigadetender;
import standin.Frame;
import standin.Game;
import standin.Main;

class StockClientTest {

	/**
	 * One shared instance, read by all helpers and tests.
	 */
	private static final Minecraft MC = Minecraft.func_71410_x();

	/** A game with a straight track from z 0 to 15 at x and one stock of the item on it. */
	private static Play stockOnTrack(String item) {
		Play play = new Play();
		// Track from z 0 at x 0, with the stock placed at z 8 and settled for five ticks.
		play.act("escape", "look 0", "hold row:itemTrack1000-regularStraight16", "click 0 64 0 up", "hold " + item, "click 0 65 8 up", "tick 5", "hold none");
		return play;
	}

	private static RollingStock stock(Play play) {
		// Returns the first stock in the client world, or null once it has been removed.
		return (RollingStock) play.game.clientWorld.field_72996_f.stream().filter(e -> e instanceof RollingStock).findFirst().orElse(null);
	}

	/** Draw calls of a new frame. */
	private static long calls(Play play) {
		Frame.draw(play.game);
		// Sums the call counters of every entry in Frame.drawn after drawing one frame.
		return Frame.drawn.values().stream().mapToLong(c -> c.calls).sum();
	}

	private static List<String> text(Play play) {
		Frame.draw(play.game);
		return MC.field_71466_p.drawn;
	}

	private static List<String> playing() {
		// Loops currently playing, by event name; heard below lists one-off sounds.
		return MC.func_147118_V().playing.stream().map(s -> s.event.toString()).collect(Collectors.toList());
	}

	private static List<String> heard() {
		return MC.func_147118_V().heard.stream().map(String::valueOf).collect(Collectors.toList());
	}

	private static float volume(String sound) {
		// get() throws if the sound is not playing, so a missing loop fails the test.
		return MC.func_147118_V().playing.stream().filter(s -> s.event.toString().equals(sound)).findFirst().get().field_147662_b;
	}

	@Test
	void everyStockTypeDrawsThroughItsRenderer() {
		Play play = new Play();
		play.act("escape", "look 0");
		long calls = calls(play);
		// Each type goes on its own track 4 apart, starting at x -36, and every placement must
		// raise the total draw calls.
		int x = -36;
		for (String type : new String[] {"LocoKof", "LocoShay", "LocoFowler", "LocoMinelok", "LocoUpnor", "LocoBrigadelok", "CarGuterwagen",
				"CarGuterwagenBrems", "CarGuterwagenBremserhaus", "CarBoxcar", "CarIII2L8", "CarSpinecar", "CarFlatbed", "CarMinecart",
				"CarBrigadetender", "CarPersonenwagen", "CarFeldbahnwagen", "CarPlatformwagen"}) {
			play.act("hold row:itemTrack1000-regularStraight16", "click " + x + " 64 0 up", "hold row:itemStock" + type, "click " + x + " 65 8 up");
			x += 4;
			long now = calls(play);
			assertTrue(now > calls, type);
			calls = now;
		}
	}

	@Test
	void coupledCouplersDrawTheirLinksAndFreeOnesOnePiece() {
		Play play = stockOnTrack("row:itemStockCarFlatbed");
		// A second flatbed at z 3 meets the first one; the count is taken with both couplers still
		// free.
		play.act("hold row:itemStockCarFlatbed", "click 0 65 3 up", "tick 5", "hold row:prybar");
		long free = calls(play);
		// Hits every stock with the prybar, using the client entities' ids.
		for (Entity e : play.game.clientWorld.field_72996_f) if (e instanceof RollingStock) play.act("hit " + e.func_145782_y());
		assertTrue(play.act("tick 60").contains("Coupled!"));
		// A coupled end draws buffer, base, beam, hook, eye, two side links and the link: 8 for 1.
		assertEquals(free + 14, calls(play));
	}

	@Test
	void theOverlayNamesTheStockAndTheTendersSeatsAndCouplers() {
		Play play = stockOnTrack("row:itemStockCarBrigadetender");
		CarBrigadetender tender = (CarBrigadetender) stock(play);
		// Stands beside the tender and looks at its body first, which shows only the class name.
		play.act("move 2.5 65 8", "lookat entity " + tender.func_145782_y());
		assertEquals(List.of("CarBrigadetender"), text(play));
		AxisAlignedBB[] boxes = {tender.seatBoxFront, tender.seatBoxRear, tender.couplerBoxFront, tender.couplerBoxRear};
		String[] labels = {"Brigadetender front seat", "Brigadetender rear seat", "Brigadetender front coupler", "Brigadetender rear coupler"};
		for (int i = 0; i < boxes.length; i++) {
			Vec3d eyes = play.game.clientPlayer.func_174824_e(0);
			AxisAlignedBB b = boxes[i];
			// Vector from the eyes to the centre of the box.
			double x = (b.field_72340_a + b.field_72336_d) / 2 - eyes.field_72450_a, y = (b.field_72338_b + b.field_72337_e) / 2 - eyes.field_72448_b,
					z = (b.field_72339_c + b.field_72334_f) / 2 - eyes.field_72449_c;
			// Yaw atan2(-x, z) and pitch -atan2(y, horizontal distance) in degrees aim at that
			// centre; a target straight along +z gives yaw 0 and pitch 0.
			play.act("lookat none", String.format("look %f %f", Math.toDegrees(Math.atan2(-x, z)), -Math.toDegrees(Math.atan2(y, Math.hypot(x, z)))));
			assertEquals(List.of(labels[i]), text(play));
		}
		// Looking away draws no overlay text.
		play.act("look 180");
		assertEquals(List.of(), text(play));
	}

	@Test
	void theWarningOpensOnLoginAndStaysUntilAKey() {
		Play play = new Play();
		// The first attempt to clear the screen leaves the warning up.
		MC.func_147108_a(null);
		assertTrue(MC.field_71462_r instanceof GuiWarning);
		assertTrue(text(play).contains("Press Esc to close this screen"));
		// A key typed to the screen lets it close; only Esc closes it.
		play.act("key 1.1. Increase reverse 1");
		assertTrue(MC.field_71462_r instanceof GuiWarning);
		MC.func_147108_a(null);
		assertNull(MC.field_71462_r);
	}

	@Test
	void theConfigSkipsTheWarningAndTheSmoke() throws IOException {
		// A temporary game directory whose config file turns on skipWarningScreen and turns off
		// spawnSmoke before Main.start reads it.
		File dir = Files.createTempDirectory("row").toFile();
		new File(dir, "config").mkdir();
		Files.writeString(new File(dir, "config/ValneLix.cfg").toPath(), "[general]\nskipWarningScreen=true\nspawnSmoke=false\n");
		try {
			Game game = Main.start(dir);
			assertNull(MC.field_71462_r);
			for (String line : new String[] {"look 0", "hold row:itemTrack1000-regularStraight16", "click 0 64 0 up", "hold row:itemStockLocoKof", "click 0 65 8 up", "tick 40"})
				Main.act(game, line);
			assertTrue(MC.field_71452_i.particles.isEmpty());
		} finally {
			// The config set these static fields, so they are restored for later tests.
			Config.skipWarningScreen = false;
			Config.spawnSmoke = true;
		}
	}

	@Test
	void aRiderIsTiltedWithTheStocksPitch() {
		Play play = new Play();
		// Five wheel steps with the track tool give a sloped track from z 0 to 10. The flatbed
		// sits at z 5, and the perspective toggle switches to a view that shows the rider.
		play.act("escape", "look 0", "hold row:itemTrackTool", "click 0 64 0 up", "wheel 1", "wheel 1", "wheel 1", "wheel 1", "wheel 1",
				"click 0 64 10 up", "hold row:itemStockCarFlatbed", "click 0 65 5 up", "tick 5", "hold none", "key key.togglePerspective 1");
		RollingStock flatbed = stock(play);
		play.act("use " + flatbed.func_145782_y(), "tick");
		Frame.draw(play.game);
		assertNotEquals(0, flatbed.field_70125_A, 0.1);
		// The rider's tilt equals the size of the flatbed's pitch, and it drops back to 0 once the
		// rider gets off.
		assertEquals(Math.abs(flatbed.field_70125_A), Frame.playerTilt, 0.01);
		play.act("key key.sneak 1", "tick");
		assertNull(play.game.clientPlayer.func_184187_bx());
		Frame.draw(play.game);
		assertEquals(0, Frame.playerTilt, 0.01);
	}

	@Test
	void theLoopsFollowTheStockAndTheControlsClick() {
		Play play = stockOnTrack("row:itemStockLocoKof");
		// At rest the Kof plays these three loops.
		assertEquals(List.of("row:stock_roll", "row:stock_skirr", "row:kof_motor_0"), playing());
		play.act("use " + stock(play).func_145782_y(), "tick", "key 2.1. Increase the regulator 1", "tick");
		// The regulator key while the reverse is in neutral plays only the locked-control sound.
		assertEquals(List.of("row:locked_control"), heard());
		play.act("key 1.1. Increase reverse 1", "tick", "key 2.1. Increase the regulator 1", "tick");
		assertEquals(List.of("row:locked_control", "row:reverser_positional_click", "row:regulator_positional_click"), heard());
		assertTrue(playing().contains("row:kof_motor_1"));
		play.act("tick 20");
		assertTrue(MC.field_71452_i.particles.stream().anyMatch(p -> p instanceof ParticleSmoke));
		// Gets off, then removes the loco with a sneaking hit, and all of its loops stop.
		play.act("key key.sneak 1", "tick", "sneak on", "hit " + stock(play).func_145782_y(), "tick");
		assertNull(stock(play));
		assertEquals(List.of(), playing());
	}

	@Test
	void theShaysLoopsCrossFadeBySpeed() {
		Play play = new Play();
		play.act("escape", "look 0", "hold row:itemTrack1000-regularStraight16", "click 0 64 -16 up", "click 0 64 0 up", "click 0 64 16 up",
				"hold row:itemStockLocoShay", "click 0 65 -10 up", "tick 5", "hold none");
		play.act("use " + stock(play).func_145782_y(), "tick");
		// At rest, every Shay loop is held at 0.001.
		for (MovingSound loop : MC.func_147118_V().playing) if (loop.event.toString().startsWith("row:shay_loop")) assertEquals(0.001F, loop.field_147662_b, 1e-6);
		// The keys are held for 200 ticks each to drive the crank past 300 rpm.
		play.act("key 1.1. Increase reverse 200", "key 2.1. Increase the regulator 200", "tick 240");
		// Past 175 rpm the main set is silent and the b set plays at full volume.
		assertTrue(Math.abs(stock(play).crankRPM) > 300);
		assertEquals(0.001F, volume("row:shay_loop_175"), 1e-6);
		assertEquals(1F, volume("row:shay_loop_300b"));
	}
}
