// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.util.text;


/**
 * Chat formatting codes; each one's text is the prefix that switches to it.
 */
public enum TextFormatting {
	GRAY('7'), RESET('r');

	private final String prefix;

	TextFormatting(char code) {
		this.prefix = "\u00a7" + code;
	}

	@Override
	public String toString() { return prefix; }
}
