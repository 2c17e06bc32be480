// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.common.property;

import net.minecraft.block.state.IBlockState;

/**
 * A block state carrying unlisted property values.
 */
public interface IExtendedBlockState extends IBlockState {
	<V> V getValue(IUnlistedProperty<V> property);
	<V> IExtendedBlockState withProperty(IUnlistedProperty<V> property, V value);
	/** The same state without the unlisted values, as the world stores it. */
	IBlockState getClean();
}
