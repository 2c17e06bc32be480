// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.texture.TextureMap;

public class TextureStitchEvent {

	public static class Pre extends TextureStitchEvent {
		public TextureMap getMap() { return null; }
	}
}
