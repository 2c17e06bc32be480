// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.unnamed;

/**
 * An event posted for one type argument; only handlers declared for that argument receive it.
 */
public interface Unnamed_GenericEvent {
	Class<?> getGenericType();
}
