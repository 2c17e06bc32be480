// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

import net.minecraft.entity.player.EntityPlayerMP;

public class Unnamed_ServerConnection {
	public EntityPlayerMP field_147369_b;
}
