// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.util;

/**
 * Result of an item's right-click, with the stack it leaves in the hand; the host reads only the
 * stack.
 */
public class ActionResult<T> {
	private final T result;

	public ActionResult(EnumActionResult type, T result) {
		this.result = result;
	}

	public T getResult() { return result; }
}
