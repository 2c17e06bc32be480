// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.TextComponentTranslation;

/**
 * The server's list of players.
 */
public class Unnamed_PlayerBroadcaster {
	public final List<EntityPlayerMP> players = new ArrayList<>();

	/** Sends a chat message to every player. */
	public void func_148539_a(TextComponentTranslation text) {
		for (EntityPlayerMP player : players) player.func_145747_a(text);
	}
}
