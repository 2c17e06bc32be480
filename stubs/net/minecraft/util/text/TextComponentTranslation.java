// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.util.text;

import java.util.Arrays;

import net.minecraft.unnamed.Unnamed_TextComponent;

/**
 * Translatable chat text. The stand-in has no language files, so the key stands for its text,
 * followed by any arguments.
 */
public class TextComponentTranslation implements Unnamed_TextComponent {
	private final String key;
	private final Object[] args;

	public TextComponentTranslation(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	@Override
	public String getText() {
		return args.length == 0 ? key : key + " " + Arrays.toString(args);
	}

	@Override
	public String toString() {
		return getText();
	}
}
