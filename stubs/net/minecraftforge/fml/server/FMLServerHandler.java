// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.server;

import net.minecraft.server.MinecraftServer;
import standin.Game;

public class FMLServerHandler {
	private static final FMLServerHandler INSTANCE = new FMLServerHandler();

	public static FMLServerHandler instance() { return INSTANCE; }

	public MinecraftServer getServer() { return Game.current.server; }
}
