/*
 * Carries a brake screw input for one entity id as two flags, apply and release, written as int,
 * boolean, boolean and read back in that order. On the server, the handler runs on the world
 * thread and looks up the entity in the sender's world. It drops the message unless the sender can
 * control that RollingStock, passes the flags to onBrakeScrewInput, then relays the message to all
 * clients. On a client it looks the id up in the client world and applies the flags without
 * relaying.
 */
package net.valnelix.row.stock.packets;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.valnelix.row.stock.RoWStock;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.plugin.IBrakeScrew;

public class PacketBrakeScrew implements IMessage {
	private int id;
	private boolean apply;
	private boolean release;
	
	/**
	 * The empty constructor lets the network layer create an instance before fromBytes fills it.
	 */
	public PacketBrakeScrew() {
	}
	
	public PacketBrakeScrew(int id, boolean apply, boolean release) {
		this.id = id;
		this.apply = apply;
		this.release = release;
	}
	
	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(id);
		buf.writeBoolean(apply);
		buf.writeBoolean(release);
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		// Fields are read in the order toBytes wrote them; changing only one side would break
		// decoding.
		this.id = buf.readInt();
		this.apply = buf.readBoolean();
		this.release = buf.readBoolean();
	}
	
	public static class Handler implements IMessageHandler<PacketBrakeScrew, IMessage> {
		
		@Override
		public IMessage onMessage(PacketBrakeScrew message, MessageContext ctx) {
			// The work is queued through func_152344_a on the world thread for this connection,
			// not done in onMessage itself.
			FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> {
				Entity e = null;
				if (ctx.side.isClient()) {
					e = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.id);
				} else if (ctx.side.isServer()) {
					e = ctx.getServerHandler().field_147369_b.field_70170_p.func_73045_a(message.id);
					// Only the rider who controls the stock works it, as HandlerKeys sends it.
					if (!(e instanceof RollingStock) || !((RollingStock)e).canControl(ctx.getServerHandler().field_147369_b))
						return;
				}
				// A RollingStock that is not an IBrakeScrew ignores the flags, but the server
				// still relays the message.
				if (e instanceof IBrakeScrew) {
					((IBrakeScrew)e).onBrakeScrewInput(message.apply, message.release);
				}
				if (ctx.side.isServer()) {
					// The same message goes to every client, the sender included, so each client
					// copy runs onBrakeScrewInput with the same flags.
					RoWStock.network.sendToAll(message);
				}
			});
			// null means no reply packet is sent.
			return null;
		}
	}
}
