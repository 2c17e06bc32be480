// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class CreativeTabs {
	public CreativeTabs(String p0) {}
	public static CreativeTabs field_78029_e;
	protected abstract ItemStack func_78016_d();
	protected void func_78018_a(NonNullList<ItemStack> p0) {}
	public CreativeTabs() {}
}
