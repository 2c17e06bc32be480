// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.command;


/**
 * A command was given wrong arguments; the message says how to use it.
 */
public class WrongUsageException extends CommandException {
	public WrongUsageException(String message, Object... args) {
		super(message, args);
	}
}
