// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * A creative inventory tab: an icon and the items listed in it.
 */
public abstract class CreativeTabs {
	public static final CreativeTabs field_78029_e = new CreativeTabs("misc") {
		@Override
		public ItemStack func_78016_d() {
			return new ItemStack();
		}
	};

	/** The label names the tab; nothing in the stand-in shows it. */
	public CreativeTabs(String label) {}

	/** The icon. */
	public abstract ItemStack func_78016_d();

	/** Fills the list with the tab's items; the mod's tab names its own. */
	public void func_78018_a(NonNullList<ItemStack> list) {}
}
