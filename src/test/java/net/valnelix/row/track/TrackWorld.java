package net.valnelix.row.track;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.valnelix.row.Play;
import net.valnelix.row.track.tileentity.TileTrackSWNE;

/** What the tests read of the track in a world. */
public final class TrackWorld {

	public static TileTrackSWNE tile(World world, int x, int y, int z) {
		return (TileTrackSWNE) world.func_175625_s(new BlockPos(x, y, z));
	}

	public static Block block(World world, int x, int y, int z) {
		return world.func_180495_p(new BlockPos(x, y, z)).func_177230_c();
	}

	/** How many blocks of the kind the world holds. */
	public static long count(World world, Block block) {
		return world.blocks().values().stream().filter(s -> s.func_177230_c() == block).count();
	}

	/** Every part the world's TrackManager holds. */
	public static Set<BlockPos> parts(World world) {
		return new HashSet<>(RoWTracks.getTrackManager(world).getAllParts());
	}

	/** Turns the wheel one notch a tick, up (steps > 0) or down. */
	public static void wheel(Play play, int steps) {
		for (int i = 0; i < Math.abs(steps); i++) play.act(steps > 0 ? "wheel 1" : "wheel -1", "tick");
	}

	/** A fresh game with the warning screen closed and the track tool's state cleared. */
	public static Play play() {
		Play play = new Play();
		play.act("escape", "sprint off", "hold row:itemTrackTool", "air", "hold none");
		return play;
	}
}
