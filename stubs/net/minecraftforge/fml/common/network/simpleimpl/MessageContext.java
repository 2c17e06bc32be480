// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.unnamed.Unnamed_ServerConnection;
import net.minecraftforge.fml.relauncher.Side;
import standin.Game;

/**
 * Where a packet arrived: the receiving side and, on the server, the sending player's connection.
 */
public class MessageContext {
	public Side side;
	private final Unnamed_ServerConnection connection;
	/** The connection the packet came by: the server's to the player, or the client's (its side). */
	public final Object netHandler;

	public MessageContext(Side side) {
		this.side = side;
		this.connection = side == Side.SERVER ? new Unnamed_ServerConnection(Game.current.serverPlayer) : null;
		this.netHandler = connection != null ? connection : side;
	}

	/** The server's connection to the sending player (server side only). */
	public Unnamed_ServerConnection getServerHandler() { return connection; }
}
