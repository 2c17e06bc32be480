// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.renderer;


public class RenderHelper {
	public static void func_74518_a() {}
	public static void func_74519_b() {}
}
