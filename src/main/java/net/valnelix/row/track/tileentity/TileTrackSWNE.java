/*
 * Adds a facing and an activation animation to track: each tick moves progress toward 20 when
 * activated or toward 0 when not, by one per tick, or by six while fast is set. Direction,
 * activation and progress are saved ahead of the base track fields.
 */
package net.valnelix.row.track.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.common.enumerate.EnumDirectionSWNE;

public class TileTrackSWNE extends TileTrackBase implements ITickable {

	public EnumDirectionSWNE direction = EnumDirectionSWNE.SOUTH;
	public boolean activated = false;
	public boolean fast = false;
	public byte progress = 0;

	@Override
	public boolean shouldRenderInPass(int pass) {
		return pass == 0;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public double func_145833_n() {
		return 65536.0D;
	}

	@Override
	public void func_73660_a() {

		if (this.activated) {
			if (this.progress < 20) {
				// A fast step can overshoot: 18 goes to 24, fast clears, and the next tick clamps
				// to 20; falling, 2 goes to -4, then 0.
				this.progress = (byte) (this.progress + (this.fast ? 6 : 1));
			} else {
				this.progress = 20;
			}
		} else {
			if (this.progress > 0) {
				this.progress = (byte) (this.progress - (this.fast ? 6 : 1));
			} else {
				this.progress = 0;
			}
		}

		if (this.progress <= 0 || this.progress >= 20) {
			this.fast = false;
		}

	}

	public NBTTagCompound func_189515_b(NBTTagCompound tag) {

		tag.func_74778_a("direction", this.direction.getName());
		tag.func_74757_a("activated", this.activated);
		tag.func_74774_a("progress", this.progress);

		return super.func_189515_b(tag);

	}

	public void func_145839_a(NBTTagCompound tag) {

		this.direction = EnumDirectionSWNE.byNameSafely(tag.func_74779_i("direction"));
		this.activated = tag.func_74767_n("activated");
		this.progress = tag.func_74771_c("progress");

		super.func_145839_a(tag);

	}

}
