/*
 * Checks the config file in two ways. A first start writes every default into config/ValneLix.cfg,
 * and a file written before the start sets the cut length the track tool uses.
 */
package net.valnelix.row.common;

import static net.valnelix.row.track.TrackWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.valnelix.row.Play;
import standin.Game;
import standin.Main;

class ConfigTest {

	/**
	 * A start that reads the file sets the static field. Resetting it to 16 after each test keeps
	 * one test's value from reaching the next.
	 */
	@AfterEach
	void defaults() {
		Config.trackCutLength = 16;
	}

	@Test
	void theFirstStartWritesTheDefaults() throws IOException {
		Play play = new Play();
		String cfg = Files.readString(new File(play.game.dir, "config/ValneLix.cfg").toPath());
		for (String line : new String[] {"trackCutLength=16", "trackRemovalRange=16", "generateSpikes=true", "skipWarningScreen=false",
				"spawnSmoke=true", "canPushStock=true", "skipStockUpdates=false", "allowCouplerOverstretch=true", "gravityFactor=0.1"})
			assertTrue(cfg.contains(line), line);
	}

	@Test
	void theCutLengthOfTheFileCutsTheToolsStraights() throws IOException {
		File dir = Files.createTempDirectory("row").toFile();
		new File(dir, "config").mkdir();
		Files.writeString(new File(dir, "config/ValneLix.cfg").toPath(), "[general]\ntrackCutLength=5\n");
		Game game = Main.start(dir);
		// The track tool is held and the wheel turned four times, with a tick after each, between
		// clicks at z 0 and z 11.
		for (String line : new String[] {"escape", "hold row:itemTrackTool", "air", "click 0 64 0 up", "wheel 1", "tick", "wheel 1", "tick", "wheel 1", "tick", "wheel 1", "tick", "click 0 64 11 up"})
			Main.act(game, line);
		// With a cut length of 5, the tiles at z 0, 5 and 10 hold 5, 5 and 2: two full cuts and
		// the remainder.
		assertEquals(5, tile(game.clientWorld, 0, 65, 0).scalarA);
		assertEquals(5, tile(game.clientWorld, 0, 65, 5).scalarA);
		assertEquals(2, tile(game.clientWorld, 0, 65, 10).scalarA);
	}
}
