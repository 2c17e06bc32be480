/*
 * Carries an entity id and an NBTTagCompound to the client. toBytes writes the int and then the
 * tag through ByteBufUtils, and fromBytes reads them back in that order. The handler runs on the
 * world thread, looks the id up in the client world, and passes the tag to that entity's
 * func_70020_e. PacketRequestServerNBTData sends these, filled by func_189511_e on the server.
 */
package net.valnelix.row.stock.packets;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketNBT implements IMessage {
	private int id;
	private NBTTagCompound tagCompound;
	
	public PacketNBT() {
	}
	
	public PacketNBT(int id, NBTTagCompound tagCompound) {
		this.id = id;
		this.tagCompound = tagCompound;
	}
	
	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(id);
		ByteBufUtils.writeTag(buf, tagCompound);
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		this.id = buf.readInt();
		this.tagCompound = ByteBufUtils.readTag(buf);
	}
	
	public static class Handler implements IMessageHandler<PacketNBT, IMessage> {
		
		@Override
		public IMessage onMessage(PacketNBT message, MessageContext ctx) {
			FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> {
				// Always reads Minecraft's client world, so this message only works when it is
				// received on a client.
				Entity e = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.id);
				// An id with no entity in the client world is ignored.
				if (e != null) {
					e.func_70020_e(message.tagCompound);
				}
			});
			return null;
		}
	}
}
