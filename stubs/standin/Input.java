// Stand-in for the Minecraft/Forge host, written for this project: the player's keys, wheel and look.
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.InputEvent;

/**
 * The player's keyboard and mouse, as the client reads them.
 */
public final class Input {
	/** Held keys and the ticks each is still held. */
	private static final Map<KeyBinding, Integer> held = new LinkedHashMap<>();

	/**
	 * Presses the key binding of a description ("key.sprint", "key.sneak", or a mod key such as
	 * "1.1. Increase reverse") and holds it for some client ticks. With a screen open the key is
	 * typed to the screen instead, as the game does.
	 */
	public static void hold(String description, int ticks) {
		Minecraft mc = Minecraft.func_71410_x();
		KeyBinding key = KeyBinding.byDescription(description);
		if (key == null) throw new IllegalArgumentException("No key binding \"" + description + "\"");
		if (mc.field_71462_r != null) {
			type(mc.field_71462_r, key.keyCode);
			return;
		}
		key.setPressed(true);
		held.put(key, ticks);
		MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
		while (mc.field_71474_y.togglePerspective.func_151468_f()) mc.field_71474_y.field_74320_O = (mc.field_71474_y.field_74320_O + 1) % 3;
		Game.current.sync();
	}

	/** Presses Esc: the open screen gets it. */
	public static void escape() {
		GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
		if (screen != null) type(screen, GuiScreen.KEY_ESCAPE);
	}

	/**
	 * One client tick of the held keys; Game.tick calls it at the end of each tick. A key event is
	 * posted while any key is held, and keys whose time is up are released.
	 */
	public static void tick() {
		if (held.isEmpty()) return;
		for (Iterator<Map.Entry<KeyBinding, Integer>> it = held.entrySet().iterator(); it.hasNext();) {
			Map.Entry<KeyBinding, Integer> e = it.next();
			e.setValue(e.getValue() - 1);
			if (e.getValue() <= 0) {
				e.getKey().setPressed(false);
				it.remove();
			}
		}
		MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
	}

	/** Releases every key and drops the presses not taken yet. */
	static void releaseAll() {
		for (KeyBinding key : KeyBinding.all) key.func_74505_d();
		held.clear();
	}

	/**
	 * Turns the mouse wheel by a delta (one notch is 120 on most mice); true when a handler
	 * cancelled the turn. The packets the client sent are delivered.
	 */
	public static boolean wheel(int delta) {
		boolean canceled = MinecraftForge.EVENT_BUS.post(new MouseEvent(delta));
		Game.current.sync();
		return canceled;
	}

	/** The middle of a block face. */
	static Vec3d middle(BlockPos pos, EnumFacing face) {
		return new Vec3d(pos.func_177958_n() + 0.5 + face.x * 0.5, pos.func_177956_o() + 0.5 + face.y * 0.5, pos.func_177952_p() + 0.5 + face.z * 0.5);
	}

	/** Looks at the middle of a block face. */
	public static void lookAt(BlockPos pos, EnumFacing face) {
		Minecraft.func_71410_x().field_71476_x = new RayTraceResult(middle(pos, face), pos);
	}

	/** Looks at the middle of an entity. */
	public static void lookAt(Entity entity) {
		Vec3d hit = new Vec3d(entity.field_70165_t, entity.field_70163_u + entity.field_70131_O / 2, entity.field_70161_v);
		Minecraft.func_71410_x().field_71476_x = new RayTraceResult(entity, hit);
	}

	/** Looks at nothing in reach. */
	public static void lookAway() {
		Minecraft mc = Minecraft.func_71410_x();
		Vec3d eyes = new Vec3d(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v);
		mc.field_71476_x = new RayTraceResult(RayTraceResult.Type.MISS, eyes, null);
	}

	private static void type(GuiScreen screen, int keyCode) {
		try {
			screen.typeKey('\0', keyCode);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
