// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.settings;


public class KeyBinding {
	public KeyBinding(String p0, int p1, String p2) {}
	public boolean func_151468_f() { return false; }
	public boolean func_151470_d() { return false; }
	public KeyBinding() {}
}
