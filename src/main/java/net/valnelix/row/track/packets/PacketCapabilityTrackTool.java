/*
 * Syncs a player's track-tool capability settings: an invert flag and scalarB, or a reset. A
 * client sends it to the server. The server swaps in the sender's own entity ID, applies the
 * settings and broadcasts the message to every client. Each client finds the player by that ID and
 * applies the same settings. All of this runs as a task on the world thread rather than the
 * network thread.
 */
package net.valnelix.row.track.packets;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.track.RoWTracks;
import net.valnelix.row.track.capability.CapabilityToolTrack;
import net.valnelix.row.track.capability.ToolTrackProvider;

public class PacketCapabilityTrackTool implements IMessage {
	
	int id;
	/**
	 * When true, the handler ignores invert and scalarB and clears the capability instead.
	 */
	boolean reset;
	boolean invert;
	int scalarB;
	
	/**
	 * The no-argument constructor exists so the message can be created before fromBytes fills it.
	 */
	public PacketCapabilityTrackTool() {
	}
	
	public PacketCapabilityTrackTool(int id) {
		this.id = id;
		this.reset = true;
	}
	
	public PacketCapabilityTrackTool(int id, boolean invert, int scalarB) {
		this.id = id;
		this.reset = false;
		this.invert = invert;
		this.scalarB = scalarB;
	}
	
	@Override
	public void toBytes(ByteBuf buf) {
		// The layout is a fixed 10 bytes: int, boolean, boolean, int. invert and scalarB are
		// written even for a reset, and fromBytes must read them in this same order.
		buf.writeInt(id);
		buf.writeBoolean(reset);
		buf.writeBoolean(invert);
		buf.writeInt(scalarB);
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		id = buf.readInt();
		reset = buf.readBoolean();
		invert = buf.readBoolean();
		scalarB = buf.readInt();
	}
	
	public static class Handler implements IMessageHandler<PacketCapabilityTrackTool, IMessage> {

		@Override
		public IMessage onMessage(PacketCapabilityTrackTool message, MessageContext ctx) {
			FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> {
				EntityPlayer player;
				if (ctx.side.isServer()) {
					player = ctx.getServerHandler().field_147369_b;
					// The ID from the sender is overwritten, so the settings always land on the
					// sending player. Clients receiving the broadcast then look up that player.
					message.id = player.func_145782_y();
				} else {
					player = getPlayerClient(message.id);
				}
				handle(player, message, ctx);
			});
			
			// Returning null means no reply message is sent.
			return null;
		}
		
		@SideOnly(Side.CLIENT)
		public static EntityPlayer getPlayerClient(int id) {
			Entity e = FMLClientHandler.instance().getWorldClient().func_73045_a(id);
			if (e instanceof EntityPlayer) {
				return (EntityPlayer) e;
			} else {
				return null;
			}
		}
		
		public static EntityPlayer getPlayerServer(int id, MessageContext ctx) {
			// This looks the ID up in the world of the player who sent the packet. It returns null
			// when the entity is missing or is not a player.
			Entity e = ctx.getServerHandler().field_147369_b.field_70170_p.func_73045_a(id);
			if (e instanceof EntityPlayer) {
				return (EntityPlayer) e;
			} else {
				return null;
			}
		}
		
		public static void handle(EntityPlayer player, PacketCapabilityTrackTool message, MessageContext ctx) {
			// If the player cannot be found or has no capability, the update is skipped. The
			// server still rebroadcasts in that case.
			if ((player != null) && player.hasCapability(ToolTrackProvider.CAP_TOOL_TRACK, null)) {
				CapabilityToolTrack.IToolTrackCapability cap = player.getCapability(ToolTrackProvider.CAP_TOOL_TRACK, null);
				if (message.reset) {
					// Only a reset clears the done flag. The settings path never changes it.
					cap.setDone(false);
					cap.setInvert(false);
					cap.setScalarB(0);
				} else {
					cap.setInvert(message.invert);
					cap.setScalarB(message.scalarB);
				}
			}
			if (ctx.side.isServer()) {
				RoWTracks.network.sendToAll(message);
			}
		}
		
	}
	
}
