// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.common;


public class ForgeChunkManager {
	public static void setForcedChunkLoadingCallback(Object p0, ForgeChunkManager.Unnamed_ForcedChunkLoadingCallback p1) {}

	public interface Unnamed_ForcedChunkLoadingCallback {
	}
}
