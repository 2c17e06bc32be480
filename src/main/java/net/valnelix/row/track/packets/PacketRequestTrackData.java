/*
 * A message with no payload that asks the server to resend track data. When the server receives
 * it, that world's track manager pushes all its pieces through sendAllPieces on the world thread.
 * A client receiving it does nothing.
 */
package net.valnelix.row.track.packets;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.valnelix.row.RoW;
import net.valnelix.row.track.RoWTracks;

public class PacketRequestTrackData implements IMessage {

	public PacketRequestTrackData() {}
	
	@Override
	public void toBytes(ByteBuf buf) {
	}

	@Override
	public void fromBytes(ByteBuf buf) {
	}
	
	public static class Handler implements IMessageHandler<PacketRequestTrackData, IMessage> {

		@Override
		public IMessage onMessage(PacketRequestTrackData message, MessageContext ctx) {
			
			FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> {
				// The manager is checked for null before use. The world is looked up again for
				// each call.
				if (ctx.side.isServer() && RoWTracks.getTrackManager(RoW.proxy.getWorldFromPacketCtx(ctx)) != null) {
					RoWTracks.getTrackManager(RoW.proxy.getWorldFromPacketCtx(ctx)).sendAllPieces(RoW.proxy.getWorldFromPacketCtx(ctx));
				}
			});
			
			return null;
		}
		
	}
	
}
