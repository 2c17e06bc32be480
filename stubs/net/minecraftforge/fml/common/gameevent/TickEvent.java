// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Posted at the start and the end of each tick of the server, the client and each player.
 */
public class TickEvent {
	public TickEvent.Phase phase;

	public TickEvent(TickEvent.Phase phase) {
		this.phase = phase;
	}

	public static class ClientTickEvent extends TickEvent {
		public ClientTickEvent(TickEvent.Phase phase) {
			super(phase);
		}
	}

	public enum Phase {
		START, END;
	}

	public static class PlayerTickEvent extends TickEvent {
		public Side side;
		public EntityPlayer player;

		public PlayerTickEvent(TickEvent.Phase phase, EntityPlayer player) {
			super(phase);
			this.player = player;
			this.side = player.field_70170_p.field_72995_K ? Side.CLIENT : Side.SERVER;
		}
	}

	public static class ServerTickEvent extends TickEvent {
		public ServerTickEvent(TickEvent.Phase phase) {
			super(phase);
		}
	}
}
