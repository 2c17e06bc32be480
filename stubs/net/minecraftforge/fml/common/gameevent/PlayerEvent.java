// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerEvent {
	public EntityPlayer player;

	public static class PlayerChangedDimensionEvent extends PlayerEvent {
	}

	public static class PlayerLoggedInEvent extends PlayerEvent {
	}

	public static class PlayerRespawnEvent extends PlayerEvent {
	}
}
