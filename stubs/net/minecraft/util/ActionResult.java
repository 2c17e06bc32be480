// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.util;


public class ActionResult<T> {
	public ActionResult(EnumActionResult p0, T p1) {}
	public ActionResult() {}
}
