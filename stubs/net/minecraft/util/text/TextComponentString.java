// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.util.text;

import net.minecraft.unnamed.Unnamed_TextComponent;

/**
 * Plain chat text.
 */
public class TextComponentString implements Unnamed_TextComponent {
	private final String text;

	public TextComponentString(String text) {
		this.text = text;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public String toString() {
		return text;
	}
}
