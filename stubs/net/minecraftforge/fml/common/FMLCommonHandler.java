// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;

public class FMLCommonHandler {
	public static FMLCommonHandler instance() { return null; }
	public MinecraftServer getMinecraftServerInstance() { return null; }
}
