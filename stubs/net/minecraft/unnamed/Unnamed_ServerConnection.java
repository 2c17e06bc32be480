// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * The server's connection to one player.
 */
public class Unnamed_ServerConnection {
	public EntityPlayerMP field_147369_b;

	public Unnamed_ServerConnection(EntityPlayerMP player) {
		this.field_147369_b = player;
	}
}
