// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.world.storage;


public class MapStorage {
	public WorldSavedData func_75742_a(Class<? extends WorldSavedData> p0, String p1) { return null; }
	public void func_75745_a(String p0, WorldSavedData p1) {}
}
