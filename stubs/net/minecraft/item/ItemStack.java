// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.item;


public final class ItemStack {
	public ItemStack(Item p0) {}
	public boolean func_190926_b() { return false; }
	public Item func_77973_b() { return null; }
	public ItemStack() {}
}
