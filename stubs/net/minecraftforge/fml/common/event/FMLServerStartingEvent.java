// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.common.event;

import net.minecraft.command.ICommand;
import standin.Commands;

/**
 * Posted when the server starts; mods add their chat commands.
 */
public class FMLServerStartingEvent {
	public void registerServerCommand(ICommand command) {
		Commands.register(command);
	}
}
