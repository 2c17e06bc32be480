// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.event.world;

import net.minecraft.world.World;

public class WorldEvent {

	public static class Unload extends WorldEvent {
		public World getWorld() { return null; }
	}
}
