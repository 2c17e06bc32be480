/*
 * Holds a pointer block's facing, three flags and a float offset, saves them in the block's NBT
 * and mirrors them to clients. The full save tag doubles as the sync tag, so both the chunk-load
 * tag and each update packet carry every field. On arrival the client loads the packet's tag
 * through the same load method and then asks the world to redraw the block.
 */
package net.valnelix.row.track.tileentity;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.valnelix.row.common.enumerate.EnumDirectionSWNE;

public class TilePointer extends TileEntity implements ITickable {

	public EnumDirectionSWNE direction;
	public boolean mirrored, attached, right;
	public float offset;

	public TilePointer() {

		direction = EnumDirectionSWNE.SOUTH;

		mirrored = false;
		attached = false;
		right = false;

		offset = 0;

	}

	public void func_73660_a() {

	}

	public NBTTagCompound func_189515_b(NBTTagCompound tag) {

		// Direction is kept as its ordinal byte, so reordering the enum constants changes what
		// existing saves load as.
		tag.func_74774_a("direction", (byte) direction.ordinal());
		tag.func_74757_a("mirrored", mirrored);
		tag.func_74757_a("attached", attached);
		tag.func_74757_a("right", right);
		tag.func_74776_a("offset", offset);

		return super.func_189515_b(tag);

	}

	public void func_145839_a(NBTTagCompound tag) {

		direction = EnumDirectionSWNE.getFront(tag.func_74771_c("direction"));
		mirrored = tag.func_74767_n("mirrored");
		attached = tag.func_74767_n("attached");
		right = tag.func_74767_n("right");
		offset = tag.func_74760_g("offset");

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
		// Passes the same block state as both old and new, only so the block is redrawn with the
		// values just read.
		this.field_145850_b.func_184138_a(this.field_174879_c, this.field_145850_b.func_180495_p(this.field_174879_c), this.field_145850_b.func_180495_p(this.field_174879_c), 3);

	}

}
