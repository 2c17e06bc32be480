// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

public class Unnamed_InteractionController {
	/** Block reach distance. */
	public float func_78757_d() { return 5.0F; }
}
