// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.server;

import net.minecraft.unnamed.Unnamed_ServerAccessor;
import net.minecraft.world.WorldServer;

/**
 * The integrated server: its worlds (dimension 0 only) and its players.
 */
public class MinecraftServer {
	public WorldServer[] field_71305_c = new WorldServer[0];
	private final Unnamed_ServerAccessor accessor = new Unnamed_ServerAccessor();

	/** Other dimensions: the stand-in has none. */
	public boolean func_71255_r() { return false; }

	public Unnamed_ServerAccessor func_184102_h() { return accessor; }
}
