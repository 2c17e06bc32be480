// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.client.event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.unnamed.Unnamed_CancelableEventBase;

public class RenderPlayerEvent extends Unnamed_CancelableEventBase {

	public static class Post extends RenderPlayerEvent {
	}

	public static class Pre extends RenderPlayerEvent {
		public float getPartialRenderTick() { return 0f; }
		public EntityPlayer getEntityPlayer() { return null; }
	}
}
