// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.unnamed.Unnamed_ServerConnection;
import net.minecraftforge.fml.relauncher.Side;

public class MessageContext {
	public Side side;
	public Unnamed_ServerConnection getServerHandler() { return null; }
}
