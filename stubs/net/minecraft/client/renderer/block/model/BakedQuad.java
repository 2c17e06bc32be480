// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.renderer.block.model;

/**
 * A baked quad. Models baked here have no geometry, so none is ever made.
 */
public class BakedQuad {
}
