// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.client.model.obj;


public class OBJLoader {
	public static OBJLoader INSTANCE;
	public void addDomain(String p0) {}
}
