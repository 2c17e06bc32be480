// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * A key binding: held or not, and a count of presses not yet taken by func_151468_f.
 */
public class KeyBinding {
	/** Every binding made, registered or not, in the order made. */
	public static final List<KeyBinding> all = new ArrayList<>();

	public final String description;
	public final int keyCode;
	private boolean pressed;
	private int pressTime;

	public KeyBinding(String description, int keyCode, String category) {
		this.description = description;
		this.keyCode = keyCode;
		all.add(this);
	}

	/** Takes one press, if there is one. */
	public boolean func_151468_f() {
		if (pressTime == 0) return false;
		pressTime--;
		return true;
	}

	/** Is the key held down. */
	public boolean func_151470_d() {
		return pressed;
	}

	/** Releases the key and drops its presses (the mod finds this by name). */
	public void func_74505_d() {
		pressed = false;
		pressTime = 0;
	}

	/** The host's keyboard: the key goes down (one press) or up. */
	public void setPressed(boolean down) {
		if (down && !pressed) pressTime++;
		pressed = down;
	}

	/** The binding of a description, or null. */
	public static KeyBinding byDescription(String description) {
		for (KeyBinding k : all) {
			if (k.description.equals(description)) return k;
		}
		return null;
	}
}
