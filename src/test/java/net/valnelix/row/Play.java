package net.valnelix.row;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.Game;
import standin.Main;

/**
 * Plays the integrated stand-in game as the start does: the mod loaded, the server started, the
 * player logged in; then the player's actions, written as the start reads them.
 */
public final class Play {

	public final Game game;

	public Play() {
		try {
			game = Main.start(Files.createTempDirectory("row").toFile());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Runs the actions; returns the lines the game showed meanwhile. */
	public List<String> act(String... lines) {
		int from = game.output.size();
		for (String line : lines) Main.act(game, line);
		return new ArrayList<>(game.output.subList(from, game.output.size()));
	}
}
