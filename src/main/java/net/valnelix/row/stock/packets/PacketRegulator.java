/*
 * Carries a regulator input for one entity as an int id and a byte code. Code 1 steps up and -1
 * steps down; 0 sets the regulator zeroed, but only for IRegulatorA stock. On the server, the
 * handler checks that the sender can control the RollingStock, applies the code to each regulator
 * interface the stock implements, then relays the message to every client. Each client then
 * applies it to its own copy. A stock may implement more than one of IRegulatorD5, IRegulatorD2
 * and IRegulatorA, and each block below runs in turn. doSound plays sounds only on the server
 * world, and restarts a LocoKof's motor on the client.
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
import net.valnelix.row.stock.core.plugin.IRegulatorA;
import net.valnelix.row.stock.core.plugin.IRegulatorD2;
import net.valnelix.row.stock.core.plugin.IRegulatorD5;
import net.valnelix.row.stock.core.plugin.IReverseD3;
import net.valnelix.row.stock.fleet.loco.LocoKof;

public class PacketRegulator implements IMessage {
	private int id;
	/**
	 * Only 1, -1 and 0 have meaning; any other value changes nothing but is still relayed.
	 */
	private byte regulatorCode;
	
	public PacketRegulator() {
	}
	
	public PacketRegulator(int id, byte regulatorCode) {
		this.id = id;
		this.regulatorCode = regulatorCode;
	}
	
	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(id);
		buf.writeByte(regulatorCode);
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		this.id = buf.readInt();
		this.regulatorCode = buf.readByte();
	}
	
	public static class Handler implements IMessageHandler<PacketRegulator, IMessage> {
		
		@Override
		public IMessage onMessage(PacketRegulator message, MessageContext ctx) {
			FMLCommonHandler.instance().getWorldThread(ctx.netHandler).func_152344_a(() -> {
				Entity e;
				if (ctx.side.isServer()) {
					e = ctx.getServerHandler().field_147369_b.field_70170_p.func_73045_a(message.id);
					// Only the rider who controls the stock works it, as HandlerKeys sends it.
					if (!(e instanceof RollingStock) || !((RollingStock)e).canControl(ctx.getServerHandler().field_147369_b))
						return;
				}	else {
					e = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.id);
				}
				// A non-RollingStock id changes nothing on a client, while the server has already
				// returned before this point.
				if (e instanceof RollingStock) {
					RollingStock stock = (RollingStock)e;
					if (stock instanceof IRegulatorD5) {
						IRegulatorD5 regulator = (IRegulatorD5) stock;
						// With an IReverseD3 in NEUTRAL, the regulator stays put and only the
						// locked sound plays, with no motor restart. Stock without IReverseD3 is
						// never locked.
						if (stock instanceof IReverseD3 && ((IReverseD3)stock).getReverse() == IReverseD3.EnumReserveP3.NEUTRAL) {
							doSound(stock,HandlerStockSounds.LOCKED_CONTROL, false);
						} else {
							if (message.regulatorCode == 1) {
								// At the last notch canGoUp is false, so a press there changes
								// nothing and plays no click.
								if (regulator.getRegulator().canGoUp()) {
									regulator.setRegulator(regulator.getRegulator().goUp());
									// restartMotor true makes a client-side LocoKof restart its
									// motor after the step.
									doSound(stock,HandlerStockSounds.REGULATOR_POSITIONAL_CLICK, true);
								}
							} else if (message.regulatorCode == -1) {
								if (regulator.getRegulator().canGoDown()) {
									regulator.setRegulator(regulator.getRegulator().goDown());
									doSound(stock,HandlerStockSounds.REGULATOR_POSITIONAL_CLICK, true);
								}
							}
						}
					}
					// Same steps as the IRegulatorD5 block above, applied to the IRegulatorD2
					// value.
					if (stock instanceof IRegulatorD2) {
						IRegulatorD2 regulator = (IRegulatorD2) stock;
						if (stock instanceof IReverseD3 && ((IReverseD3)stock).getReverse() == IReverseD3.EnumReserveP3.NEUTRAL) {
							doSound(stock,HandlerStockSounds.LOCKED_CONTROL, false);
						} else {
							if (message.regulatorCode == 1) {
								if (regulator.getRegulator().canGoUp()) {
									regulator.setRegulator(regulator.getRegulator().goUp());
									doSound(stock,HandlerStockSounds.REGULATOR_POSITIONAL_CLICK, true);
								}
							} else if (message.regulatorCode == -1) {
								if (regulator.getRegulator().canGoDown()) {
									regulator.setRegulator(regulator.getRegulator().goDown());
									doSound(stock,HandlerStockSounds.REGULATOR_POSITIONAL_CLICK, true);
								}
							}
						}
					}
					// IRegulatorA ignores the reverser. It moves by 1 per message, and code 0
					// calls setIsRegulatorZeroed(true).
					if (stock instanceof IRegulatorA) {
						IRegulatorA regulator = (IRegulatorA)stock;
						if (message.regulatorCode == 1) {
							regulator.regulatorGoUp(1);
						} else if (message.regulatorCode == -1) {
							regulator.regulatorGoDown(1);
						} else if (message.regulatorCode == 0) {
							regulator.setIsRegulatorZeroed(true);
						}
					}
				}
				// Only the server relays, after applying the code, so clients apply it once and
				// never send it on.
				if (ctx.side.isServer()) {
					RoWStock.network.sendToAll(message);
				}
			});
			return null;
		}
	}
	
	/**
	 * On the server world, it plays the sound at the loco's position only if the stock is an
	 * IRegulatorD5 or IRegulatorD2 whose doSound() is true. On a client it plays nothing. For a
	 * LocoKof with restartMotor true, it calls restartMotor directly when func_152345_ab is true,
	 * and otherwise passes it to func_152344_a.
	 */
	public static void doSound(RollingStock loco, SoundEvent sound, boolean restartMotor) {
		if (!loco.field_70170_p.field_72995_K) {
			// A stock that is only an IRegulatorA never plays a sound here.
			if ((loco instanceof IRegulatorD5 && ((IRegulatorD5)loco).doSound()) || (loco instanceof IRegulatorD2 && ((IRegulatorD2)loco).doSound())) {
				loco.field_70170_p.func_184148_a(null, loco.field_70165_t, loco.field_70163_u, loco.field_70161_v, sound, SoundCategory.NEUTRAL, 1f, 1f);
			}
		} else {
			if (loco instanceof LocoKof && restartMotor) {
				if (!Minecraft.func_71410_x().func_152345_ab()) {
					Minecraft.func_71410_x().func_152344_a(((LocoKof)loco)::restartMotor);
				}	else {
					((LocoKof)loco).restartMotor();
				}
			}
		}
	}
}
