// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.client.model.obj;

/**
 * The OBJ loader. ModelLoaderRegistry reads the model files of every domain, OBJ or not.
 */
public class OBJLoader {
	public static OBJLoader INSTANCE = new OBJLoader();

	/** Lets OBJ models of a domain load; every domain already does here. */
	public void addDomain(String domain) {}
}
