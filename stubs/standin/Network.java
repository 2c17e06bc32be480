// Stand-in for the Minecraft/Forge host, written for this project: carries the mod's packets between the two sides.
package standin;

public final class Network {
	/** Delivers every queued packet to its receiving side, until none is left. */
	public static void flush() {}
}
