// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
}
