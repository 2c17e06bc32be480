// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
	public ItemBlock(Block p0) {}
	public ItemBlock() {}
}
