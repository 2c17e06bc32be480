// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.unnamed;

/**
 * The event bus: calls the @SubscribeEvent methods of registered objects and classes.
 */
public class Unnamed_EventBus {
	public void register(Object target) {}

	/** Calls every handler of the event's type; true when the event was canceled. */
	public boolean post(Object event) { return false; }
}
