// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.entity.player;

import net.minecraft.world.WorldServer;

/**
 * The server's player.
 */
public abstract class EntityPlayerMP extends EntityPlayer {
	public EntityPlayerMP(WorldServer world) {
		super(world);
	}

	public WorldServer func_71121_q() { return (WorldServer) field_70170_p; }
}
