// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.command;


public class WrongUsageException extends CommandException {
	public WrongUsageException(String p0, Object... p1) {}
	public WrongUsageException() {}
}
