/*
 * Carries one change to the track manager's data from server to client. It either adds a part
 * position under a track origin or removes the whole piece at that origin. Each change has a
 * constructor that takes BlockPos and one that takes int arrays. The handler applies the change
 * through addPart or removePiece on the world thread. It only acts on the client side and only
 * when the client world is present.
 */
package net.valnelix.row.track.packets;

import io.netty.buffer.ByteBuf;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.valnelix.row.RoW;
import net.valnelix.row.track.RoWTracks;

public class PacketSendTrackData implements IMessage {
	
	private boolean addition;
	private int trackX; //Origin block's position
	private int trackY; //Used only when adding/removing track
	private int trackZ; //for identification
	private int partX; //Position of the part that is added to the track
	private int partY; //Used only when adding track
	private int partZ;
	
	/**
	 * The empty constructor exists so the message can be created before fromBytes fills it.
	 */
	public PacketSendTrackData() {
	
	}
	
	// AddTrackPiece
	public PacketSendTrackData(BlockPos originPos, BlockPos partPos) {
		addition = true;
		trackX = originPos.func_177958_n();
		trackY = originPos.func_177956_o();
		trackZ = originPos.func_177952_p();
		partX = partPos.func_177958_n();
		partY = partPos.func_177956_o();
		partZ = partPos.func_177952_p();
	}
	/**
	 * Each array must hold at least three entries in x, y, z order. Any extra entries are ignored.
	 */
	public PacketSendTrackData(int[] originPos, int[] partPos) {
		addition = true;
		trackX = originPos[0];
		trackY = originPos[1];
		trackZ = originPos[2];
		partX = partPos[0];
		partY = partPos[1];
		partZ = partPos[2];
	}
	
	// RemoveTrackPiece
	public PacketSendTrackData(BlockPos originPos) {
		addition = false;
		trackX = originPos.func_177958_n();
		trackY = originPos.func_177956_o();
		trackZ = originPos.func_177952_p();
	}
	/**
	 * For a removal the part fields stay 0 and are never sent.
	 */
	public PacketSendTrackData(int[] originPos) {
		addition = false;
		trackX = originPos[0];
		trackY = originPos[1];
		trackZ = originPos[2];
	}
	
	@Override
	public void toBytes(ByteBuf buf) {
		// The message length depends on the flag: 13 bytes for a removal, 25 for an addition.
		// fromBytes reads the same flag first and branches the same way, so both methods must keep
		// this order.
		buf.writeBoolean(addition);
		buf.writeInt(trackX);
		buf.writeInt(trackY);
		buf.writeInt(trackZ);
		if (addition) {
			buf.writeInt(partX);
			buf.writeInt(partY);
			buf.writeInt(partZ);
		}
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		addition = buf.readBoolean();
		trackX = buf.readInt();
		trackY = buf.readInt();
		trackZ = buf.readInt();
		if (addition) {
			partX = buf.readInt();
			partY = buf.readInt();
			partZ = buf.readInt();
		}
	}
	
	public static class Handler implements IMessageHandler<PacketSendTrackData, IMessage> {

		@Override
		public IMessage onMessage(PacketSendTrackData message, MessageContext ctx) {
			
			FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> {
				if (ctx.side.isClient() && RoW.proxy.getWorldFromPacketCtx(ctx) != null) {
					if (message.addition) {
						// The origin comes first and the part second, matching how ItemTrack
						// registers each placed part.
						RoWTracks.getTrackManager(RoW.proxy.getWorldFromPacketCtx(ctx)).addPart(RoW.proxy.getWorldFromPacketCtx(ctx), new BlockPos(message.trackX, message.trackY, message.trackZ), new BlockPos(message.partX, message.partY, message.partZ));
					} else {
						// A removal uses only the origin.
						RoWTracks.getTrackManager(RoW.proxy.getWorldFromPacketCtx(ctx)).removePiece(RoW.proxy.getWorldFromPacketCtx(ctx), new BlockPos(message.trackX, message.trackY, message.trackZ));
					}
				}
			});
			
			return null;
		}
		
	}

}
