// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

/**
 * GL state: the matrix calls go to GL11's model-view matrix; the others change nothing drawn.
 */
public class GlStateManager {
	public static void func_179094_E() { GL11.glPushMatrix(); }
	public static void func_179121_F() { GL11.glPopMatrix(); }
	public static void func_179123_a() {}
	public static void func_179099_b() {}
	public static void func_179101_C() {}
	public static void func_179103_j(int mode) {}
	public static void func_179118_c() {}
	public static void func_179141_d() {}
	public static void func_179140_f() {}
	public static void func_179145_e() {}
	public static void func_179131_c(float red, float green, float blue, float alpha) {}
	public static void func_179137_b(double x, double y, double z) { GL11.glTranslated(x, y, z); }
	public static void func_179109_b(float x, float y, float z) { GL11.glTranslatef(x, y, z); }
}
