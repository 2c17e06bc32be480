// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.common.property;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;

public class ExtendedBlockState extends BlockStateContainer {
	public ExtendedBlockState(Block p0, IProperty[] p1, IUnlistedProperty[] p2) {}
	public ExtendedBlockState() {}
}
