// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.common.network.simpleimpl;


public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage>  {
	REPLY onMessage(REQ message, MessageContext ctx);
}
