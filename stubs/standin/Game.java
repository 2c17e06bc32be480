// Stand-in for the Minecraft/Forge host, written for this project: the integrated game that the
// stand-in classes share (one server world, one client world, a player on each side, one tick loop).
package standin;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.world.WorldServer;

/**
 * The integrated game: what the real client and integrated server hold between them.
 */
public final class Game {

	/** The running game; the stand-in classes reach the host through it. */
	public static Game current;

	/** Game folder: config/ lives here. */
	public final File dir;
	/** Lines the game shows the user (chat, status, what the start prints). */
	public final List<String> output = new ArrayList<>();

	public MinecraftServer server;
	public WorldServer serverWorld;
	public WorldClient clientWorld;
	public EntityPlayerMP serverPlayer;
	public EntityPlayer clientPlayer;
	public Minecraft minecraft;
	/** Ticks run since the game started. */
	public long ticks;

	public Game(File dir) {
		this.dir = dir;
		current = this;
	}

	public static Game get() {
		return current;
	}

	/** The world of the given side. */
	public World world(boolean remote) {
		return remote ? clientWorld : serverWorld;
	}

	/** The same world on the other side. */
	public World counterpart(World world) {
		return world == serverWorld ? clientWorld : serverWorld;
	}

	/** Shows a line to the user. */
	public void say(String line) {
		output.add(line);
		System.out.println(line);
	}
}
