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

	/** Stops riding and gets off where the vehicle is, on top of its box. */
	@Override
	public void func_184210_p() {
		Entity vehicle = func_184187_bx();
		super.func_184210_p();
		if (vehicle != null) func_70107_b(vehicle.field_70165_t, vehicle.field_70163_u + vehicle.field_70131_O, vehicle.field_70161_v);
	}
}
