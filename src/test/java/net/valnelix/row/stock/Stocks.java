package net.valnelix.row.stock;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.valnelix.row.Play;
import net.valnelix.row.stock.core.RollingStock;

/** Stock put on track as the player does it, and what the tests read of it. */
public final class Stocks {

	/** A fresh game with the warning screen closed. */
	public static Play play() {
		Play play = new Play();
		play.act("escape");
		return play;
	}

	/** Lays a straight of 16 from (x, 65, z) towards +z. */
	public static void track(Play play, int x, int z) {
		play.act("hold itemTrack1000-regularStraight16", "look 0", "click " + x + " 64 " + z + " up");
	}

	/** Uses the stock item of the name ("LocoKof") on the top of (x, 65, z); the server's new stock. */
	public static RollingStock spawn(Play play, String name, int x, int z) {
		play.act("hold itemStock" + name, "click " + x + " 65 " + z + " up", "hold none");
		List<Entity> entities = play.game.serverWorld.field_72996_f;
		return (RollingStock) entities.get(entities.size() - 1);
	}

	/** The client's copy of a server entity. */
	@SuppressWarnings("unchecked")
	public static <T extends Entity> T client(Play play, T entity) {
		return (T) play.game.clientWorld.func_73045_a(entity.func_145782_y());
	}

	/** How many stock the world holds. */
	public static long count(World world) {
		return world.field_72996_f.stream().filter(e -> e instanceof RollingStock).count();
	}
}
