// Stand-in for the Minecraft/Forge host, written for this project: the integrated server's player.
package standin;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;

/**
 * The player as the integrated server keeps it.
 */
public class ServerPlayer extends EntityPlayerMP {
	public ServerPlayer(WorldServer world) {
		super(world);
	}
}
