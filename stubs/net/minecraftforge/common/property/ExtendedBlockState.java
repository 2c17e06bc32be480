// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.common.property;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

/**
 * States that also carry unlisted properties: values filled in per position (getExtendedState)
 * and never stored in the world. The world keeps the base state, whose values are all unset.
 */
public class ExtendedBlockState extends BlockStateContainer {
	private final IUnlistedProperty<?>[] unlisted;

	public ExtendedBlockState(Block block, IProperty[] listed, IUnlistedProperty[] unlisted) {
		super(block);
		this.unlisted = unlisted.clone();
	}

	@Override
	protected IBlockState createState() {
		Map<IUnlistedProperty<?>, Object> values = new LinkedHashMap<>();
		for (IUnlistedProperty<?> p : unlisted) values.put(p, null);
		return new ExtendedStateImplementation(block, values, null);
	}

	/** A state with unlisted values; withProperty gives a copy that keeps the same base state. */
	public static class ExtendedStateImplementation extends BlockStateContainer.StateImplementation implements IExtendedBlockState {
		private final Map<IUnlistedProperty<?>, Object> values;
		private final IBlockState clean;

		ExtendedStateImplementation(Block block, Map<IUnlistedProperty<?>, Object> values, IBlockState clean) {
			super(block);
			this.values = values;
			this.clean = clean == null ? this : clean;
		}

		@SuppressWarnings("unchecked")
		@Override
		public <V> V getValue(IUnlistedProperty<V> property) {
			if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get unlisted property " + property.getName() + " as it does not exist in " + this);
			return (V) values.get(property);
		}

		@Override
		public <V> IExtendedBlockState withProperty(IUnlistedProperty<V> property, V value) {
			if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set unlisted property " + property.getName() + " as it does not exist in " + this);
			if (value != null && !property.isValid(value)) throw new IllegalArgumentException("Cannot set unlisted property " + property.getName() + " to " + value);
			Map<IUnlistedProperty<?>, Object> copy = new LinkedHashMap<>(values);
			copy.put(property, value);
			return new ExtendedStateImplementation(func_177230_c(), copy, clean);
		}

		/** The state the world stores: this block with every unlisted value unset. */
		@Override
		public IBlockState getClean() {
			return clean;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder(super.toString());
			for (Map.Entry<IUnlistedProperty<?>, Object> e : values.entrySet()) {
				if (e.getValue() != null) sb.append(' ').append(e.getKey().getName()).append('=').append(valueString(e.getKey(), e.getValue()));
			}
			return sb.toString();
		}

		@SuppressWarnings("unchecked")
		private static <V> String valueString(IUnlistedProperty<V> p, Object value) {
			return p.valueToString((V) value);
		}
	}
}
