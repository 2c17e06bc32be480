// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.unnamed;

/**
 * Base of the events that a handler may cancel.
 */
public class Unnamed_CancelableEventBase {
	private boolean canceled;

	public void setCanceled(boolean canceled) { this.canceled = canceled; }
	public boolean isCanceled() { return canceled; }
}
