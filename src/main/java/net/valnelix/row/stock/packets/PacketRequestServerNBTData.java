package net.valnelix.row.stock.packets;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.valnelix.row.stock.RoWStock;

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
			Entity e = ctx.getServerHandler().field_147369_b.field_70170_p.func_73045_a(message.id);
			if (e != null) {
				NBTTagCompound nbttagcompound = new NBTTagCompound();
				e.func_189511_e(nbttagcompound);
				RoWStock.network.sendToAll(new PacketNBT(message.id, nbttagcompound));
			}
			return null;
		}
	}
}
