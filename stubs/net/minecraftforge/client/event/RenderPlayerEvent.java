// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.client.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.unnamed.Unnamed_CancelableEventBase;

/**
 * A player is drawn: Pre before (cancelling skips the player), Post after.
 */
public class RenderPlayerEvent extends Unnamed_CancelableEventBase {
	private final EntityPlayer player;
	private final float partialRenderTick;

	public RenderPlayerEvent(EntityPlayer player, float partialRenderTick) {
		this.player = player;
		this.partialRenderTick = partialRenderTick;
	}

	public EntityPlayer getEntityPlayer() { return player; }
	public float getPartialRenderTick() { return partialRenderTick; }

	public static class Post extends RenderPlayerEvent {
		public Post(EntityPlayer player, float partialRenderTick) {
			super(player, partialRenderTick);
		}
	}

	public static class Pre extends RenderPlayerEvent {
		public Pre(EntityPlayer player, float partialRenderTick) {
			super(player, partialRenderTick);
		}
	}
}
