// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.nbt;


public class NBTTagCompound extends NBTBase {
	public NBTTagCompound() {}
	public void func_74757_a(String p0, boolean p1) {}
	public boolean func_74767_n(String p0) { return false; }
	public void func_74768_a(String p0, int p1) {}
	public int func_74762_e(String p0) { return 0; }
	public void func_74774_a(String p0, byte p1) {}
	public byte func_74771_c(String p0) { return 0; }
	public void func_74776_a(String p0, float p1) {}
	public float func_74760_g(String p0) { return 0f; }
	public void func_74778_a(String p0, String p1) {}
	public String func_74779_i(String p0) { return null; }
	public void func_74782_a(String p0, NBTBase p1) {}
	public NBTTagCompound func_74775_l(String p0) { return null; }
	public void func_74783_a(String p0, int[] p1) {}
	public int[] func_74759_k(String p0) { return null; }
	public int func_186856_d() { return 0; }
}
