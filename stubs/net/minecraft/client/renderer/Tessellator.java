// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.renderer;


public class Tessellator {
	public static Tessellator func_178181_a() { return null; }
	public BufferBuilder func_178180_c() { return null; }
	public void func_78381_a() {}
}
