/*
 * Carries a whistle press state for one piece of rolling stock, named by entity id. The server
 * accepts it only from a player who may control that stock, updates the whistle level, then sends
 * the message to every client. Each client applies the same update to its own copy.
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
import net.valnelix.row.stock.core.plugin.IWhistle;

public class PacketWhistle implements IMessage {
	private int id;
	private boolean pressed;
	private boolean doublePressed;
	
	public PacketWhistle() {
	}
	
	/**
	 * pressed is a single press and doublePressed jumps to full; both false means neither case
	 * raises the level.
	 */
	public PacketWhistle(int id, boolean pressed, boolean doublePressed) {
		this.id = id;
		this.pressed = pressed;
		this.doublePressed = doublePressed;

	}
	@Override
	public void toBytes(ByteBuf buf) {
		// The write order of id, pressed and doublePressed must match the reads in fromBytes.
		buf.writeInt(id);
		buf.writeBoolean(pressed);
		buf.writeBoolean(doublePressed);
		
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		id = buf.readInt();
		pressed = buf.readBoolean();
		doublePressed = buf.readBoolean();
	}
	
	public static class Handler implements IMessageHandler<PacketWhistle, IMessage> {

		@Override
		public IMessage onMessage(PacketWhistle message, MessageContext ctx) {
			FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> {
				Entity entity = null;
					if (ctx.side.isClient()) {
						entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.id);
				} else if (ctx.side.isServer()) {
						entity = ctx.getServerHandler().field_147369_b.field_70170_p.func_73045_a(message.id);
						// Only the rider who controls the stock works it, as with the other controls.
						if (!(entity instanceof RollingStock) || !((RollingStock)entity).canControl(ctx.getServerHandler().field_147369_b))
							return;
				}
				if(entity instanceof IWhistle) {
					IWhistle whistle = (IWhistle) entity;
					if(message.pressed && !message.doublePressed) {
						// A single press adds getIncrement() capped at 1, so 0.9 plus 0.2 gives 1,
						// not 1.1.
						whistle.setWhistlePercentile(Math.min(whistle.getWhistlePercentile()+whistle.getIncrement(),1));
					}
					else if(message.doublePressed) {
						// A double press sets full level whatever pressed is.
						whistle.setWhistlePercentile(1F);
					}
					else if(!message.pressed && !message.doublePressed) {
					}
					// This runs for every IWhistle message, including a release, so the whistle is
					// recalculated even when the level did not change here.
					whistle.onRecalculateWhistle();
				}
				if(ctx.side.isServer()) {
					// The rebroadcast goes to every client after the server has applied the
					// change.
					RoWStock.network.sendToAll(message);
				}
			});
			return null;
		}
	}
}
