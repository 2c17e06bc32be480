// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.common.property;

/**
 * A block-state property that is not part of the stored state; its value comes per position.
 */
public interface IUnlistedProperty<V> {
	String getName();
	boolean isValid(V value);
	Class<V> getType();
	String valueToString(V value);
}
