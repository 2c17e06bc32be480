// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.command;


/**
 * A command failed; its message goes to the sender.
 */
public class CommandException extends Exception {
	public CommandException(String message, Object... args) {
		super(args.length == 0 ? message : String.format(message, args));
	}
}
