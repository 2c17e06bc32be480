/*
 * The entity is zero-size, declares no synced data and reads or writes nothing in NBT, so it is
 * not persisted. Each func_70030_z call removes it only when it has no passengers and
 * field_70173_aa is above 10, so an empty one lingers until then.
 */
package net.valnelix.row.stock.core;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

// Invisible helper entity that removes itself once it has no passengers left
public class EntityDismount extends Entity {

	public EntityDismount(World world)  {
		super(world);
		this.func_70105_a(0, 0);
	}

	@Override
	protected void func_70088_a() {
	}

	@Override
	public void func_70030_z()  {
		super.func_70030_z();

		if(this.func_184188_bt().size() == 0 && this.field_70173_aa > 10) {
			this.func_70106_y();
		}
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound) {
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound) {
	}
}
