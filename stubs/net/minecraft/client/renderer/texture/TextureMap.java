// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

/**
 * The block atlas: the sprites registered while stitching, by name. A name never registered gets
 * the missing sprite.
 */
public class TextureMap {
	public static ResourceLocation field_110575_b = new ResourceLocation("minecraft", "textures/atlas/blocks.png");
	public static final TextureAtlasSprite MISSING = new TextureAtlasSprite("missingno");
	private final Map<String, TextureAtlasSprite> sprites = new HashMap<>();

	/** Registers a sprite. */
	public void func_174942_a(ResourceLocation location) {
		sprites.computeIfAbsent(location.toString(), TextureAtlasSprite::new);
	}

	/** The sprite of a name. */
	public TextureAtlasSprite func_110572_b(String name) {
		return sprites.getOrDefault(name, MISSING);
	}
}
