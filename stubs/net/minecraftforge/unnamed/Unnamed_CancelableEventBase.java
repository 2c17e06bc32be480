// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.unnamed;


public class Unnamed_CancelableEventBase {
	public void setCanceled(boolean p0) {}
	public boolean isCanceled() { return false; }
}
