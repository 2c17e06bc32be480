/*
 * Stores a track shape, an integer scalar and a mirror flag for a theodolite block, saves them as
 * NBT and sends the same tag to clients on chunk load and in update packets, where it is loaded
 * and the block redrawn. Shape is written by name, so a saved block depends on the constant's name
 * rather than its position in the enum. It draws only in render pass 1.
 */
package net.valnelix.row.track.tileentity;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.valnelix.row.track.enumeration.EnumTrackShape;

public class TileTheodolite extends TileEntity {

	public EnumTrackShape shape;
	public int scalarA;
	public boolean mirrored;

	public TileTheodolite() {

		shape = EnumTrackShape.STRAIGHT;
		// A new theodolite starts straight with scalar 4 and unmirrored; a loaded tag overwrites
		// all three fields.
		scalarA = 4;
		mirrored = false;

	}

	@Override
	public boolean shouldRenderInPass(int pass) {
		return pass == 1;
	}

	public NBTTagCompound func_189515_b(NBTTagCompound tag) {

		tag.func_74778_a("shape", shape.getName());
		tag.func_74768_a("scalarA", scalarA);
		tag.func_74757_a("mirrored", mirrored);

		return super.func_189515_b(tag);

	}

	public void func_145839_a(NBTTagCompound tag) {

		shape = EnumTrackShape.byName(tag.func_74779_i("shape"));
		scalarA = tag.func_74762_e("scalarA");
		mirrored = tag.func_74767_n("mirrored");

		super.func_145839_a(tag);

	}

	public NBTTagCompound func_189517_E_() {
		return this.func_189515_b(new NBTTagCompound());
	}

	@Nullable
	public SPacketUpdateTileEntity func_189518_D_() {
		return new SPacketUpdateTileEntity(this.field_174879_c, 0, this.func_189517_E_());
	}

	public void onDataPacket(NetworkManager netManager, SPacketUpdateTileEntity pkt) {
		this.func_145839_a(pkt.func_148857_g());
		this.field_145850_b.func_184138_a(this.field_174879_c, this.field_145850_b.func_180495_p(this.field_174879_c), this.field_145850_b.func_180495_p(this.field_174879_c), 3);
	}

}
