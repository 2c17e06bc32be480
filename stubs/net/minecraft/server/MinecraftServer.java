// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.server;

import net.minecraft.unnamed.Unnamed_ServerAccessor;
import net.minecraft.world.WorldServer;

public class MinecraftServer {
	public boolean func_71255_r() { return false; }
	public WorldServer[] field_71305_c;
	public Unnamed_ServerAccessor func_184102_h() { return null; }
}
