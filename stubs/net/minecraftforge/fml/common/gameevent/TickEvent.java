// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;

public class TickEvent {
	public TickEvent.Phase phase;

	public static class ClientTickEvent extends TickEvent {
	}

	public enum Phase {
		END;
	}

	public static class PlayerTickEvent extends TickEvent {
		public Side side;
		public EntityPlayer player;
	}

	public static class ServerTickEvent extends TickEvent {
	}
}
