/*
 * Carries a player's entity id so the server can take that player off a RollingStock. The handler
 * runs on the world thread and acts only on the server. It needs the id to name the sending
 * player, and that player's func_184187_bx to be a RollingStock. It then updates the stock's
 * dismount position for the player, puts the player on a new EntityDismount placed there, and
 * calls func_184210_p.
 */
package net.valnelix.row.stock.packets;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.valnelix.row.stock.core.EntityDismount;
import net.valnelix.row.stock.core.RollingStock;

public class PacketDismount implements IMessage {

	private int id;
	public PacketDismount() {}
	
	public PacketDismount(int entityId) {
		this.id = entityId;
	}
	
	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.id);
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		this.id = buf.readInt();
	}

	public static class Handler implements IMessageHandler<PacketDismount, IMessage> {

		@Override
		public IMessage onMessage(PacketDismount message, MessageContext ctx) {
			FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> {
				// A client that receives this message does nothing.
				if (ctx.side.isServer()) {
					Entity e = ctx.getServerHandler().field_147369_b.field_70170_p.func_73045_a(message.id);
					// A player gets only itself off, as HandlerKeys sends its own id.
					if (e instanceof EntityPlayer && e == ctx.getServerHandler().field_147369_b) {
						EntityPlayer player = (EntityPlayer)e;
					
						if (player.func_184187_bx() instanceof RollingStock) {
							RollingStock stock = (RollingStock)player.func_184187_bx();
							EntityDismount seat = new EntityDismount(player.field_70170_p);
							// Called before the coordinates are read on the next line, so the seat
							// is placed from the updated position.
							stock.getDismountPosition(player).onUpdate();
						
							// Move the player onto a temporary seat at the dismount position, then leave it there
							seat.func_70080_a(stock.getDismountPosition(player).getX(), stock.getDismountPosition(player).getY(), stock.getDismountPosition(player).getZ(), 0.0F, 0.0F);
							player.func_184220_m(seat);
							player.func_184210_p();
						}
					}
				}
			});
			// null means no reply packet is sent.
			return null;
		}
	}
}
