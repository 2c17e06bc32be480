/*
 * A payload-free message that makes the client run CommandStockManager.doCount with its own world
 * and player. The handler queues that call onto the client's world thread. @SideOnly(Side.CLIENT)
 * keeps the method only in client builds, so this message must only ever be sent to clients.
 */
package net.valnelix.row.stock.packets.command;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.stock.command.CommandStockManager;

public class PacketCommandStockCount implements IMessage {

	@Override
	public void fromBytes(ByteBuf buf) {
	}

	@Override
	public void toBytes(ByteBuf buf) {
	}
	
	public static class Handler implements IMessageHandler<PacketCommandStockCount, IMessage> {

		@Override
		@SideOnly(Side.CLIENT)
		public IMessage onMessage(PacketCommandStockCount message, MessageContext ctx) {
			FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> {
				// The side check keeps the call from running anywhere but the client, where the
				// client world and player fields exist.
				if (ctx.side.isClient()) {
					CommandStockManager.doCount(FMLClientHandler.instance().getClient().field_71441_e, FMLClientHandler.instance().getClient().field_71439_g);
				}
			});
			return null;
		}
	}

}
