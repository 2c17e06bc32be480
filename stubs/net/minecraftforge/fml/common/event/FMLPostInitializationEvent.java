// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.relauncher.Side;

public class FMLPostInitializationEvent {
	/** The side the game loads on: this process is a client. */
	public Side getSide() { return Side.CLIENT; }
}
