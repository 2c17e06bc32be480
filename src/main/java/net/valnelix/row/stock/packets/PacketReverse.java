/*
 * Carries a reverser change for one piece of rolling stock, named by entity id and a signed code.
 * The handler runs on the world thread. On the server it applies the change only when the sender
 * may control the stock, then sends the same message to every client, which applies it to its own
 * copy. IReverseD3 stock steps only while each regulator it has is at STOP. IReverseA stock treats
 * 0 as zeroing and ±1 as a single step.
 */
package net.valnelix.row.stock.packets;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.valnelix.row.stock.RoWStock;
import net.valnelix.row.stock.client.sound.HandlerStockSounds;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.plugin.IRegulatorD2;
import net.valnelix.row.stock.core.plugin.IRegulatorD5;
import net.valnelix.row.stock.core.plugin.IReverseA;
import net.valnelix.row.stock.core.plugin.IReverseD3;

public class PacketReverse implements IMessage {
	private int id;
	/**
	 * 1 steps up and -1 steps down; 0 only zeroes IReverseA stock, and any other value changes
	 * nothing.
	 */
	private byte reverseCode;

	/**
	 * The receiving side needs this empty constructor to build the message before fromBytes fills
	 * it.
	 */
	public PacketReverse() {
	}

	public PacketReverse(int id, byte reverseCode) {
		this.id = id;
		this.reverseCode = reverseCode;
	}

	@Override
	public void toBytes(ByteBuf buf) {
		// Writes the int and then the byte; fromBytes must read them in this same order or the
		// fields get mixed up.
		buf.writeInt(id);
		buf.writeByte(reverseCode);
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		id = buf.readInt();
		reverseCode = buf.readByte();
	}

	public static class Handler implements IMessageHandler<PacketReverse, IMessage> {

		@Override
		public IMessage onMessage(PacketReverse message, MessageContext ctx) {
			// Forge calls the handler off the world thread, so the work is queued onto it;
			// returning null sends no reply.
			FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> {
				Entity entity;
				if (ctx.side.isServer()) {
					entity = ctx.getServerHandler().field_147369_b.field_70170_p.func_73045_a(message.id);
					// Only the rider who controls the stock works it, as HandlerKeys sends it.
					if (!(entity instanceof RollingStock) || !((RollingStock)entity).canControl(ctx.getServerHandler().field_147369_b))
						return;
				} else {
					// The client applies the server's rebroadcast without a control check.
					entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.id);
				}
				// Only the client reaches this check with a null entity, since the server returns
				// early; a null entity skips the change.
				if (entity != null) {
					RollingStock stock = (RollingStock) entity;
					if (stock instanceof IReverseD3) {
						IReverseD3 reverse = (IReverseD3) stock;
						// Both flags start true so stock without a regulator interface is not held
						// back; any regulator away from STOP blocks the step.
						boolean passD5 = true;
						boolean passD2 = true;
						if (stock instanceof IRegulatorD5) {
							if (((IRegulatorD5) stock).getRegulator() != IRegulatorD5.EnumRegulatorP5.STOP)
								passD5 = false;
						}
						if (stock instanceof IRegulatorD2) {
							if (((IRegulatorD2) stock).getRegulator() != IRegulatorD2.EnumRegulatorP2.STOP)
								passD2 = false;
						}
						if (passD5 && passD2) {
							if (message.reverseCode == 1) {
								// The sound is chosen before stepping, a click if it can move and
								// the locked sound if not; setReverse(goUp()) runs either way.
								if (reverse.getReverse().canGoUp()) doSound(stock, HandlerStockSounds.REVERSER_POSITIONAL_CLICK, false);
								else doSound(stock, HandlerStockSounds.LOCKED_CONTROL, false);
								reverse.setReverse(reverse.getReverse().goUp());
							} else if (message.reverseCode == -1) {
								if (reverse.getReverse().canGoDown()) doSound(stock, HandlerStockSounds.REVERSER_POSITIONAL_CLICK, false);
								else doSound(stock, HandlerStockSounds.LOCKED_CONTROL, false);
								reverse.setReverse(reverse.getReverse().goDown());
							}
						}
					}
					// This is not an else, so stock implementing both interfaces gets both updates
					// from one message.
					if (stock instanceof IReverseA) {
						IReverseA reverse = (IReverseA) stock;
						if (message.reverseCode == 0) {
							reverse.setIsReverseZeroed(true);
						} else if (message.reverseCode == 1) {
							reverse.reverseGoUp(1);
							reverse.setIsReverseZeroed( false);
						} else if (message.reverseCode == -1) {
							reverse.reverseGoDown(1);
							reverse.setIsReverseZeroed(false);
						}
					}
				}
				// The server rebroadcasts only after applying the change, and every client gets
				// it, the sender included.
				if (ctx.side.isServer()) {
					RoWStock.network.sendToAll(message);
				}
			});
			return null;
		}
	}
	
	/**
	 * Plays the sound at the stock's position with volume and pitch 1, but only if field_72995_K
	 * is false and the stock's doSound() agrees. Callers must pass IReverseD3 stock because of the
	 * cast.
	 */
	public static void doSound(RollingStock loco, SoundEvent sound, boolean flag) {
		if(!loco.field_70170_p.field_72995_K && ((IReverseD3)loco).doSound())
			loco.field_70170_p.func_184148_a(null, loco.field_70165_t, loco.field_70163_u, loco.field_70161_v, sound, SoundCategory.NEUTRAL, 1F, 1F);
	}
}
