// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;

public class FMLClientHandler {
	public static FMLClientHandler instance() { return null; }
	public Minecraft getClient() { return null; }
	public EntityPlayer getClientPlayerEntity() { return null; }
	public WorldClient getWorldClient() { return null; }
	public MinecraftServer getServer() { return null; }
}
