// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.common.model;

/**
 * How a model is placed when baked.
 */
public interface IModelState {
}
