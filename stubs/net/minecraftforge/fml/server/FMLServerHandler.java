// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.server;

import net.minecraft.server.MinecraftServer;

public class FMLServerHandler {
	public static FMLServerHandler instance() { return null; }
	public MinecraftServer getServer() { return null; }
}
