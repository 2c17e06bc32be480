// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.common.property;

import net.minecraft.block.state.IBlockState;

public interface IExtendedBlockState extends IBlockState {
	<V> V getValue(IUnlistedProperty<V> p0);
	<V> IExtendedBlockState withProperty(IUnlistedProperty<V> p0, V p1);
}
