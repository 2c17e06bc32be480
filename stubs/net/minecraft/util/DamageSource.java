// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.util;

import net.minecraft.entity.Entity;

/**
 * The cause of a hit; a player's hit carries the player.
 */
public class DamageSource {
	private final Entity source;

	public DamageSource(Entity source) {
		this.source = source;
	}

	public Entity func_76364_f() { return source; }
}
