// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.common.property;


public interface IUnlistedProperty<V> {
	String getName();
	boolean isValid(V p0);
	Class<V> getType();
	String valueToString(V p0);
}
