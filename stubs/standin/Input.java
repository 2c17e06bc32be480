// Stand-in for the Minecraft/Forge host, written for this project: the player's keys, wheel and look.
package standin;

public final class Input {
	/** One client tick of the keys held. */
	public static void tick() {}
}
