// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.entity.player;

import net.minecraft.world.WorldServer;

public abstract class EntityPlayerMP extends EntityPlayer {
	public WorldServer func_71121_q() { return null; }
}
