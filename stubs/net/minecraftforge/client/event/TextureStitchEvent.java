// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.texture.TextureMap;

/**
 * The atlas is being stitched.
 */
public class TextureStitchEvent {
	private final TextureMap map;

	public TextureStitchEvent(TextureMap map) {
		this.map = map;
	}

	public TextureMap getMap() { return map; }

	/** Before stitching: handlers register the sprites they need. */
	public static class Pre extends TextureStitchEvent {
		public Pre(TextureMap map) {
			super(map);
		}
	}
}
