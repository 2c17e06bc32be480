// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import standin.Game;

/**
 * FML's view of the client and of the integrated server.
 */
public class FMLClientHandler {
	private static final FMLClientHandler instance = new FMLClientHandler();

	public static FMLClientHandler instance() { return instance; }
	public Minecraft getClient() { return Minecraft.func_71410_x(); }
	public EntityPlayer getClientPlayerEntity() { return getClient().field_71439_g; }
	public WorldClient getWorldClient() { return getClient().field_71441_e; }
	public MinecraftServer getServer() { return Game.current.server; }
}
