// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.renderer;

import net.minecraft.unnamed.Unnamed_TextDrawer;

public class EntityRenderer {
	/** Draws a label above an entity. */
	public static void func_189692_a(Unnamed_TextDrawer font, String text, float x, float y, float z, int yOffset, float viewYaw, float viewPitch, boolean thirdPersonFront, boolean sneaking) {
		font.draw(text);
	}
}
