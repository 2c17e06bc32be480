/*
 * Registers nine key bindings for driving rolling stock and acts on them on the client. On key
 * input it toggles Config.renderTrackBoxes and, while a player who may control the stock they ride
 * holds the field_74311_E binding, sends a dismount packet; on each player tick it sends reverse,
 * regulator and screw-brake packets for that stock. The interfaces the stock implements choose the
 * behaviour: D3, D2 and D5 controls step once per press and unpress the key, while the up and down
 * keys of A controls and the screw-brake keys send on every tick they are held. init must run
 * first, as unpressKey uses the method it looks up.
 */
package net.valnelix.row.stock;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.lwjgl.input.Keyboard;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.RoW;
import net.valnelix.row.common.Config;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.plugin.IBrakeScrew;
import net.valnelix.row.stock.core.plugin.IRegulatorA;
import net.valnelix.row.stock.core.plugin.IRegulatorD2;
import net.valnelix.row.stock.core.plugin.IRegulatorD5;
import net.valnelix.row.stock.core.plugin.IReverseA;
import net.valnelix.row.stock.core.plugin.IReverseD3;
import net.valnelix.row.stock.packets.PacketBrakeScrew;
import net.valnelix.row.stock.packets.PacketDismount;
import net.valnelix.row.stock.packets.PacketRegulator;
import net.valnelix.row.stock.packets.PacketReverse;

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(Side.CLIENT)
public class HandlerKeys {

	/**
	 * All nine bindings below are filed under this one category.
	 */
	private static final String category = "key.categories.row";

	private static final KeyBinding reverseUp = new KeyBinding("1.1. Increase reverse", Keyboard.KEY_Y, category);
	private static final KeyBinding reverseDown = new KeyBinding("1.2. Decrease reverse", Keyboard.KEY_H, category);
	private static final KeyBinding reverseZero = new KeyBinding("1.3. Zero the reverse", Keyboard.KEY_N, category);
	
	private static final KeyBinding regulatorUp = new KeyBinding("2.1. Increase the regulator", Keyboard.KEY_I, category);
	private static final KeyBinding regulatorDown = new KeyBinding("2.2. Decrease the regulator", Keyboard.KEY_K, category);
	private static final KeyBinding regulatorZero = new KeyBinding("2.3. Zero the regulator", Keyboard.KEY_COMMA, category);

	private static final KeyBinding brakeScrewApply = new KeyBinding("3.1. Apply screw brake", Keyboard.KEY_O, category);
	private static final KeyBinding brakeScrewRelease = new KeyBinding("3.2. Release screw brake", Keyboard.KEY_P, category);

	private static final KeyBinding toggleRenderTrackBoxes = new KeyBinding("4.1. Toggle drawing track boxes", Keyboard.KEY_F6, category);
	
	/**
	 * Null until init runs; unpressKey would then throw a NullPointerException, which its catch
	 * does not cover.
	 */
	private static Method unpressKeyMethod;

	public static void init() {
		ClientRegistry.registerKeyBinding(reverseUp);
		ClientRegistry.registerKeyBinding(reverseDown);
		ClientRegistry.registerKeyBinding(reverseZero);
		ClientRegistry.registerKeyBinding(regulatorUp);
		ClientRegistry.registerKeyBinding(regulatorDown);
		ClientRegistry.registerKeyBinding(regulatorZero);
		ClientRegistry.registerKeyBinding(brakeScrewApply);
		ClientRegistry.registerKeyBinding(brakeScrewRelease);
		ClientRegistry.registerKeyBinding(toggleRenderTrackBoxes);
		// Picks one of two method names from a flag in the launch blackboard; if that entry is
		// absent, get returns null and the equals call throws.
		String name = Launch.blackboard.get("fml.deobfuscatedEnvironment").equals(true) ? "unpressKey" : "func_74505_d";
		unpressKeyMethod = ReflectionHelper.findMethod(KeyBinding.class, name, null, new Class[0]);
		// Opened once here so every later invoke in unpressKey can reach the method.
		unpressKeyMethod.setAccessible(true);
	}

	@SubscribeEvent
	public static void on(InputEvent.KeyInputEvent e) {
		/* Config */
		if (RoW.config != null) {
			if (toggleRenderTrackBoxes.func_151468_f()) {
				Config.renderTrackBoxes = !Config.renderTrackBoxes;
			}
			unpressKey(toggleRenderTrackBoxes);
		}
		EntityPlayer player = FMLClientHandler.instance().getClientPlayerEntity();
		if (player == null) {
			return;
		} else if (player.func_184187_bx() instanceof RollingStock && player.equals(Minecraft.func_71410_x().field_71439_g)) {
			RollingStock stock = (RollingStock) player.func_184187_bx();
			if (stock == null || !stock.canControl(player)) {
				return;
			}
			// Sends the player's entity id in a dismount packet, then unpresses the binding.
			if (FMLClientHandler.instance().getClient().field_71474_y.field_74311_E.func_151470_d()) {
				RoWStock.network.sendToServer(new PacketDismount(player.func_145782_y()));
				unpressKey(FMLClientHandler.instance().getClient().field_71474_y.field_74311_E);
			}
		}
	}

	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public static void on(TickEvent.PlayerTickEvent e) {
		// Key bindings exist only on the client, so server-side ticks are ignored; the keys are read
		// once per tick, in the END phase only.
		if (e.side.isServer() || e.phase != TickEvent.Phase.END) {
			return;
		} else if (e.player.func_184187_bx() instanceof RollingStock && e.player.equals(Minecraft.func_71410_x().field_71439_g)) {
			RollingStock stock = (RollingStock) e.player.func_184187_bx();
			if (stock == null || !stock.canControl(e.player)) {
				return;
			}
			/* Reverse D3 */
			if (stock instanceof IReverseD3) {
				// One step per press: +1 or -1 is sent, then the binding is unpressed so presses
				// queued in the same tick are dropped.
				if (reverseUp.func_151468_f()) { // one key up
					RoWStock.network.sendToServer(new PacketReverse(stock.func_145782_y(), (byte) 1));
					unpressKey(reverseUp);
				} else if (reverseDown.func_151468_f()) { // one key down
					RoWStock.network.sendToServer(new PacketReverse(stock.func_145782_y(), (byte) -1));
					unpressKey(reverseDown);
				}
			}
			// D5 and D2 regulators step with the same press-then-unpress scheme as the D3 reverse.
			if (stock instanceof IRegulatorD5 || stock instanceof IRegulatorD2) {
				if (regulatorUp.func_151468_f()) { // one key up
					RoWStock.network.sendToServer(new PacketRegulator(stock.func_145782_y(), (byte) 1));
					unpressKey(regulatorUp);
				} else if (regulatorDown.func_151468_f()) { // one key down
					RoWStock.network.sendToServer(new PacketRegulator(stock.func_145782_y(), (byte) -1));
					unpressKey(regulatorDown);
				}
			}
			/* Reverse A */
			if (stock instanceof IReverseA) { // functional controller
				// Up wins over down, and zero is only looked at when neither is held; the packet
				// repeats each tick the key stays down.
				if (reverseUp.func_151470_d()) { // press key now and for a while up
					RoWStock.network.sendToServer(new PacketReverse(stock.func_145782_y(), (byte) 1));
				} else if (reverseDown.func_151470_d()) { // press key now and for a while down
					RoWStock.network.sendToServer(new PacketReverse(stock.func_145782_y(), (byte) -1));
				} else if (reverseZero.func_151468_f()) { // one key zero
					RoWStock.network.sendToServer(new PacketReverse(stock.func_145782_y(), (byte) 0));
				}
			}
			if (stock instanceof IRegulatorA) {
				if (regulatorUp.func_151470_d()) { // press key now and for a while up
					RoWStock.network.sendToServer(new PacketRegulator(stock.func_145782_y(), (byte) 1));
				} else if (regulatorDown.func_151470_d()) { // press key now and for a while down
					RoWStock.network.sendToServer(new PacketRegulator(stock.func_145782_y(), (byte) -1));
				} else if (regulatorZero.func_151468_f() && !((IRegulatorA) stock).getIsRegulatorZeroed()) {
					// one key zero (only if not already zeroed)
					RoWStock.network.sendToServer(new PacketRegulator(stock.func_145782_y(), (byte) 0));
				}
			}
			if (stock instanceof IBrakeScrew) {
				// Both keys are read as held, so the packet repeats each tick and carries both
				// flags, one true and one false.
				boolean apply = brakeScrewApply.func_151470_d(); // press and hold
				boolean release = brakeScrewRelease.func_151470_d();
				if (apply ^ release) { // only send packet if one is pressed
					RoWStock.network.sendToServer(new PacketBrakeScrew(stock.func_145782_y(), apply, release));
				}
			}
			// Zero keys are cleared at the end of each controlling tick even when their branch was
			// not reached, so a zero press made while up or down was held is dropped, not replayed
			// later.
			unpressDiscreteKeys();
		}
	}
	
	/** Resets the controls of all 0 points */
	public static void unpressDiscreteKeys() {
		unpressKey(reverseZero);
		unpressKey(regulatorZero);
	}

	public static void unpressKey(KeyBinding keyBinding) {
		try {
			// Access and invocation errors are printed and swallowed, leaving the key as it was.
			unpressKeyMethod.invoke(keyBinding);
		} catch (IllegalAccessException | InvocationTargetException e) {
			e.printStackTrace();
		}
	}
	
}
