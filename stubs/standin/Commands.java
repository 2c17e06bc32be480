// Stand-in for the Minecraft/Forge host, written for this project: the server's chat commands.
package standin;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.text.TextComponentString;

public final class Commands {
	/** Commands by name and alias. */
	private static final Map<String, ICommand> commands = new LinkedHashMap<>();

	/** Keeps a command (FMLServerStartingEvent.registerServerCommand). */
	public static void register(ICommand command) {
		commands.put(command.func_71517_b(), command);
		for (String alias : command.func_71514_a()) {
			commands.put(alias, command);
		}
	}

	/**
	 * Runs a command line ("/stock count server") for the sender. An unknown command, a missing
	 * permission or a command's error message goes to the sender.
	 */
	public static void run(ICommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
		ICommand command = commands.get(words[0]);
		if (command == null) {
			sender.func_145747_a(new TextComponentString("Unknown command: " + words[0]));
			return;
		}
		if (!command.func_184882_a(Game.current.server, sender)) {
			sender.func_145747_a(new TextComponentString("You do not have permission to use this command"));
			return;
		}
		try {
			command.func_184881_a(Game.current.server, sender, Arrays.copyOfRange(words, 1, words.length));
		} catch (CommandException e) {
			sender.func_145747_a(new TextComponentString(e.getMessage()));
		}
	}
}
