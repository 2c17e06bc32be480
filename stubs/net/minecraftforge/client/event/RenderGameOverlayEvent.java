// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.client.event;


public class RenderGameOverlayEvent {
	public RenderGameOverlayEvent.ElementType getType() { return null; }

	public enum ElementType {
		TEXT;
	}
}
