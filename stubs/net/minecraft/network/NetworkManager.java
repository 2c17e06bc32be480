// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.network;

/**
 * The connection between the client and the integrated server; packets pass within the process.
 */
public class NetworkManager {
	/** The client's connection to the integrated server. */
	public static final NetworkManager CLIENT = new NetworkManager();
}
