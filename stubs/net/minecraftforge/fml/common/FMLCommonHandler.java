// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.common;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.unnamed.Unnamed_ServerConnection;
import net.minecraft.util.IThreadListener;
import standin.Game;

public class FMLCommonHandler {
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

	public static FMLCommonHandler instance() { return INSTANCE; }

	/** The running (integrated) server. */
	public MinecraftServer getMinecraftServerInstance() { return Game.current.server; }

	/** The game thread that handles what came by that connection: the server's or the client's. */
	public IThreadListener getWorldThread(Object netHandler) {
		return netHandler instanceof Unnamed_ServerConnection ? Game.current.server : Minecraft.func_71410_x();
	}
}
