// Stand-in for the Minecraft/Forge host, written for this project: the client's own player.
package standin;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;

/**
 * The player as the client keeps it; it has the id of the server's player.
 */
public class ClientPlayer extends EntityPlayer {
	public ClientPlayer(WorldClient world) {
		super(world);
	}
}
