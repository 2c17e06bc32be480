package net.valnelix.row.stock.packets;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.valnelix.row.RoW;
import net.valnelix.row.stock.core.RollingStock;

/**
 * Carries the server's position and motion of a stock to its client copy, whose vanilla position
 * updates are switched off. The prev flag also sets the previous position, so the stock does not
 * slide in from where the client first put it.
 */
public class PacketPosition implements IMessage {

	private int id;
	private double x, y, z;
	private double motionX, motionY, motionZ;
	private boolean prev;
	
	public PacketPosition() {}
	
	public PacketPosition(int id, double x, double y, double z, double motionX, double motionY, double motionZ, boolean prev) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.z = z;
		this.motionX = motionX;
		this.motionY = motionY;
		this.motionZ = motionZ;
		this.prev = prev;
	}
	
	public PacketPosition(RollingStock stock, boolean prev) {
		this(stock.func_145782_y(), stock.field_70165_t, stock.field_70163_u, stock.field_70161_v, stock.field_70159_w, stock.field_70181_x, stock.field_70179_y, prev);
	}
	
	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.id);
		buf.writeDouble(this.x);
		buf.writeDouble(this.y);
		buf.writeDouble(this.z);
		buf.writeDouble(this.motionX);
		buf.writeDouble(this.motionY);
		buf.writeDouble(this.motionZ);
		buf.writeBoolean(this.prev);
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.id = buf.readInt();
		this.x = buf.readDouble();
		this.y = buf.readDouble();
		this.z = buf.readDouble();
		this.motionX = buf.readDouble();
		this.motionY = buf.readDouble();
		this.motionZ = buf.readDouble();
		this.prev = buf.readBoolean();
	}

	public static class Handler implements IMessageHandler<PacketPosition, IMessage> {

		@Override
		public IMessage onMessage(PacketPosition message, MessageContext ctx) {
			// Only the server sends positions; its copy is the one they come from.
			if (ctx.side.isServer()) 
				return null;
			FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> {
				Entity e = RoW.proxy.getWorldFromPacketCtx(ctx).func_73045_a(message.id);
				if (e instanceof RollingStock) {
					RollingStock stock = (RollingStock)e;
					if (message.prev)
						stock.setPositionAndPrev(message.x, message.y, message.z);
					else
						stock.func_70107_b(message.x, message.y, message.z);
					stock.field_70159_w = message.motionX;
					stock.field_70181_x = message.motionY;
					stock.field_70179_y = message.motionZ;
				}
			});
			return null;
		}
	}
}
