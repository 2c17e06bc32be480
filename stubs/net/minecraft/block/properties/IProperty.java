// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.block.properties;

/**
 * A listed block-state property; the mod's blocks list none.
 */
public interface IProperty<T extends Comparable<T>> {
}
