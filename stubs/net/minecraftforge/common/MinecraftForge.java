// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.common;

import net.minecraftforge.unnamed.Unnamed_EventBus;

public class MinecraftForge {
	public static Unnamed_EventBus EVENT_BUS = new Unnamed_EventBus();
}
