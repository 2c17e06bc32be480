// Stand-in for the Minecraft/Forge host, written for this project: loads the mod as Forge would.
package standin;

public final class Loader {
	/** Loads the mod up to post-init. */
	public static void load(Game game) {}

	/** Server start: the mod's commands. */
	public static void serverStarting(Game game) {}
}
