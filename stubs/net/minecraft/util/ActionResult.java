// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.util;

/**
 * Result of an item's right-click, with the stack it leaves in the hand.
 */
public class ActionResult<T> {
	private final EnumActionResult type;
	private final T result;

	public ActionResult(EnumActionResult type, T result) {
		this.type = type;
		this.result = result;
	}

	public EnumActionResult getType() { return type; }
	public T getResult() { return result; }
}
