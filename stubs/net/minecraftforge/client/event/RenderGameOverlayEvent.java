// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.client.event;

/**
 * One element of the in-game overlay is being drawn.
 */
public class RenderGameOverlayEvent {
	private final RenderGameOverlayEvent.ElementType type;

	public RenderGameOverlayEvent(RenderGameOverlayEvent.ElementType type) {
		this.type = type;
	}

	public RenderGameOverlayEvent.ElementType getType() { return type; }

	public enum ElementType {
		TEXT;
	}
}
