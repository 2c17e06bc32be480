// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.common;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class ForgeChunkManager {
	public static void setForcedChunkLoadingCallback(Object p0, ForgeChunkManager.Unnamed_ForcedChunkLoadingCallback p1) {}

	/** The world's tickets and their forced chunks, for saving the world. */
	public static NBTTagCompound saveTickets(World world) { return new NBTTagCompound(); }

	/** Gives the world's saved tickets back to their mods' callbacks when the world loads. */
	public static void loadTickets(World world, NBTTagCompound tag) {}

	public interface Unnamed_ForcedChunkLoadingCallback {
	}
}
