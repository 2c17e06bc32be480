// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.renderer;

import net.minecraft.unnamed.Unnamed_TextDrawer;

public class EntityRenderer {
	public static void func_189692_a(Unnamed_TextDrawer p0, String p1, float p2, float p3, float p4, int p5, float p6, float p7, boolean p8, boolean p9) {}
}
