// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

/**
 * What MinecraftServer.func_184102_h gives: the way to the player list.
 */
public class Unnamed_ServerAccessor {
	private final Unnamed_PlayerBroadcaster players = new Unnamed_PlayerBroadcaster();

	public Unnamed_PlayerBroadcaster func_184103_al() { return players; }
}
