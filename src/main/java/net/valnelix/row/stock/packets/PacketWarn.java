/*
 * An empty message whose arrival makes the receiving side call RoW.proxy.doWarn() on its world
 * thread; toBytes and fromBytes do nothing.
 */
package net.valnelix.row.stock.packets;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.valnelix.row.RoW;

public class PacketWarn implements IMessage {

	@Override
	public void fromBytes(ByteBuf buf) {
	}

	@Override
	public void toBytes(ByteBuf buf) {
	}
	
	public static class Handler implements IMessageHandler<PacketWarn, IMessage> {

		@Override
		public IMessage onMessage(PacketWarn message, MessageContext ctx) {
			// The call is queued onto the world thread, and no reply is sent.
			FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> {
				RoW.proxy.doWarn();
			});
			return null;
		}
	}

}
