// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.event.world;

import net.minecraft.world.World;

/**
 * Posted when a world is loaded or unloaded.
 */
public class WorldEvent {
	private final World world;

	public WorldEvent(World world) {
		this.world = world;
	}

	public World getWorld() { return world; }

	public static class Load extends WorldEvent {
		public Load(World world) {
			super(world);
		}
	}

	public static class Unload extends WorldEvent {
		public Unload(World world) {
			super(world);
		}
	}
}
