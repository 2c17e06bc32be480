// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.entity;

import net.minecraft.world.World;

/**
 * A living entity (the placer of a block).
 */
public abstract class EntityLivingBase extends Entity {
	public EntityLivingBase(World world) {
		super(world);
	}
}
