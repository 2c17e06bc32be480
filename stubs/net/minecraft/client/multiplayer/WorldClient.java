// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

/**
 * The client's world; the integrated server's WorldServer sends it its changes.
 */
public class WorldClient extends World {
	public WorldClient() {
		super(true);
	}
}
