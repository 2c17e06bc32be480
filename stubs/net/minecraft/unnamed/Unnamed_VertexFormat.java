// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

/**
 * A vertex format; the stand-in draws nothing, so a format is only itself.
 */
public class Unnamed_VertexFormat {
}
