// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The font: drawing is plain, so it keeps the lines drawn for the frame to report.
 */
public class Unnamed_TextDrawer {
	/** Line height. */
	public int field_78288_b = 9;
	/** Lines drawn since the frame began. */
	public final List<String> drawn = new ArrayList<>();

	public void draw(String text) {
		drawn.add(text);
	}
}
