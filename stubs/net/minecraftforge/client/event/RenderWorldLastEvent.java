// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.client.event;

/**
 * The world has been drawn; handlers draw on top of it.
 */
public class RenderWorldLastEvent {
	private final float partialTicks;

	public RenderWorldLastEvent(float partialTicks) {
		this.partialTicks = partialTicks;
	}

	public float getPartialTicks() { return partialTicks; }
}
