// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

/**
 * The text of a chat or status message.
 */
public interface Unnamed_TextComponent {
	String getText();
}
