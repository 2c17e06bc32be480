// Stand-in for the Minecraft/Forge host, written for this project: the start. It creates the
// integrated game, loads the mod as Forge would, then reads the player's actions from standard
// input, one a line, and prints what happens.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Locale;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public final class Main {

	private static NBTTagCompound saved;

	public static void main(String[] args) throws Exception {
		Game game = start(new File(args.length > 0 ? args[0] : "run"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) continue;
			System.out.println("> " + line);
			try {
				act(game, line);
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
	}

	/** The game with the mod loaded, the server started and the player logged in. */
	public static Game start(File dir) {
		Game game = new Game(dir);
		Loader.load(game);
		game.start();
		Loader.serverStarting(game);
		game.sync();
		return game;
	}

	/** One action of the player; see the README for the list. */
	public static void act(Game game, String line) {
		String[] a = line.split("\\s+");
		switch (a[0]) {
		case "tick": for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) game.tick(); break;
		case "hold": Actions.hold(a[1]); break;
		case "creative": Actions.creative(on(a[1])); break;
		case "move": Actions.move(d(a[1]), d(a[2]), d(a[3])); break;
		case "look": Actions.look((float) d(a[1]), a.length > 2 ? (float) d(a[2]) : 0); break;
		case "click": {
			BlockPos pos = pos(a, 1);
			EnumFacing face = a.length > 4 ? EnumFacing.valueOf(a[4].toUpperCase(Locale.ROOT)) : EnumFacing.UP;
			if (a.length > 5) Actions.look((float) d(a[5]), 0);
			Actions.rightClickBlock(pos, face, Input.middle(pos, face));
			break;
		}
		case "air": Actions.rightClickAir(); break;
		case "use": Actions.rightClickEntity(Integer.parseInt(a[1]), a.length > 4 ? new Vec3d(d(a[2]), d(a[3]), d(a[4])) : new Vec3d(0, 1, 0)); break;
		case "hit": Actions.hitEntity(Integer.parseInt(a[1])); break;
		case "break": Actions.breakBlock(pos(a, 1)); break;
		case "sneak": Actions.sneak(on(a[1])); break;
		case "sprint": Actions.sprint(on(a[1])); break;
		case "key": Input.hold(line.substring(4, line.lastIndexOf(' ')).trim(), Integer.parseInt(a[a.length - 1])); break;
		case "escape": Input.escape(); break;
		case "wheel": Input.wheel(Integer.parseInt(a[1])); break;
		case "lookat":
			if (a[1].equals("none")) Input.lookAway();
			else if (a[1].equals("entity")) {
				Entity e = game.clientWorld.func_73045_a(Integer.parseInt(a[2]));
				if (e == null) throw new IllegalArgumentException("No entity " + a[2]);
				Input.lookAt(e);
			} else Input.lookAt(pos(a, 1), a.length > 4 ? EnumFacing.valueOf(a[4].toUpperCase(Locale.ROOT)) : EnumFacing.UP);
			break;
		case "draw": System.out.println(Frame.draw(game)); break;
		case "list": Game.list(game.world(a.length > 1 && a[1].equals("client"))).forEach(System.out::println); break;
		case "console":
			Commands.run(game.server, line.substring("console".length()).trim());
			game.sync();
			break;
		case "save": saved = game.save(); System.out.println("saved"); break;
		case "load": game.load(saved); game.sync(); System.out.println("loaded"); break;
		default:
			if (!line.startsWith("/")) throw new IllegalArgumentException("Unknown action \"" + a[0] + "\"");
			Commands.run(game.serverPlayer, line.substring(1));
			game.sync();
		}
	}

	private static boolean on(String s) {
		return s.equals("on");
	}

	private static double d(String s) {
		return Double.parseDouble(s);
	}

	private static BlockPos pos(String[] a, int i) {
		return new BlockPos(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
	}
}
