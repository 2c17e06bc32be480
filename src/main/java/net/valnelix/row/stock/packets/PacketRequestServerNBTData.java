/*
 * Carries an entity id from a client to the server to ask for that entity's saved state. The
 * handler runs on the world thread and looks the id up in the sender's world. If it is a
 * RollingStock, it writes the stock with func_189511_e into a fresh NBTTagCompound. It sends that
 * back as a PacketNBT only to the asking player, whose client then loads it into its copy. Ids
 * that name no RollingStock get no answer.
 */
package net.valnelix.row.stock.packets;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.valnelix.row.stock.RoWStock;
import net.valnelix.row.stock.core.RollingStock;

public class PacketRequestServerNBTData implements IMessage {
	private int id;
	
	public PacketRequestServerNBTData() {
	}
	
	public PacketRequestServerNBTData(int id) {
		this.id = id;
	}
	
	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(id);
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		this.id = buf.readInt();
	}
	
	public static class Handler implements IMessageHandler<PacketRequestServerNBTData, IMessage> {
		
		@Override
		public IMessage onMessage(PacketRequestServerNBTData message, MessageContext ctx) {
			FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> {
				// Always uses the server handler's player, so this message only works when it is
				// received on the server.
				Entity e = ctx.getServerHandler().field_147369_b.field_70170_p.func_73045_a(message.id);
				// Only a stock's client copy asks, when it starts; the answer goes to that client.
				if (e instanceof RollingStock) {
					// A new compound is made for each request, so no answer shares a tag with
					// another.
					NBTTagCompound nbttagcompound = new NBTTagCompound();
					e.func_189511_e(nbttagcompound);
					// The answer reuses the requested id, so the client's PacketNBT handler finds
					// the same entity.
					RoWStock.network.sendTo(new PacketNBT(message.id, nbttagcompound), ctx.getServerHandler().field_147369_b);
				}
			});
			// null because the answer goes out through sendTo rather than as a reply.
			return null;
		}
	}
}
