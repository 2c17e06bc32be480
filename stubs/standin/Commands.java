// Stand-in for the Minecraft/Forge host, written for this project: the server's chat commands.
package standin;

import net.minecraft.command.ICommandSender;

public final class Commands {
	/** Runs a command line ("/stock count server") for the sender. */
	public static void run(ICommandSender sender, String line) {}
}
