// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;
import standin.Game;

public class FMLCommonHandler {
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

	public static FMLCommonHandler instance() { return INSTANCE; }

	/** The running (integrated) server. */
	public MinecraftServer getMinecraftServerInstance() { return Game.current.server; }
}
