// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.unnamed;


public class Unnamed_EventBus {
	public void register(Object p0) {}
}
