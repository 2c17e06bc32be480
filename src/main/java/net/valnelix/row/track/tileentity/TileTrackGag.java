/*
 * A tile entity with no fields of its own: it draws only in render pass 1, stays visible up to 256
 * blocks away (65536 is 256 squared), and its save and load just pass through.
 */
package net.valnelix.row.track.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TileTrackGag extends TileEntity {

	@Override
	public boolean shouldRenderInPass(int pass) {
		return pass == 1;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public double func_145833_n() {

		return 65536.0D;

	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound tag) {
		return super.func_189515_b(tag);
	}

	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
	}

}
