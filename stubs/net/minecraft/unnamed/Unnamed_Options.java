// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

import net.minecraft.client.settings.KeyBinding;

/**
 * Game options.
 */
public class Unnamed_Options {
	/** View: 0 first person, 1 third person behind, 2 third person in front. */
	public int field_74320_O;
	/** Sprint key (left control). */
	public KeyBinding field_151444_V = new KeyBinding("key.sprint", 29, "key.categories.movement");
	/** Sneak key (left shift). */
	public KeyBinding field_74311_E = new KeyBinding("key.sneak", 42, "key.categories.movement");
	/** Perspective key (F5): the client turns the view to the next one. */
	public KeyBinding togglePerspective = new KeyBinding("key.togglePerspective", 63, "key.categories.misc");
	/** Debug overlay shown. */
	public boolean field_74330_P;
}
