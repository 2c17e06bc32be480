// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.util;

/**
 * A game thread (the client's or the server's) that runs the tasks handed to it.
 */
public interface IThreadListener {
	void func_152344_a(Runnable task);
}
