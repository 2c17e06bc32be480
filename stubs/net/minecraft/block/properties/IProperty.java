// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.block.properties;


public interface IProperty<T extends Comparable<T>>  {
}
