// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.item;

/**
 * A stack of one item; the empty stack has none.
 */
public final class ItemStack {
	private final Item item;

	public ItemStack(Item item) {
		this.item = item;
	}

	/** The empty stack. */
	public ItemStack() {
		this(null);
	}

	public boolean func_190926_b() { return item == null; }

	public Item func_77973_b() { return item; }

	@Override
	public String toString() {
		return item == null ? "empty" : String.valueOf(item);
	}
}
