/*
 * Shared state for track tile entities: shape, two integer scalars, a mirror flag, the railway
 * kind and a build state that starts as markup. Subclasses add their own fields and chain to these
 * save and load methods, which in turn chain to the engine's, so every layer of fields lands in
 * one tag. That tag is also the client sync tag and the update packet body, and the client applies
 * it by loading it and asking for a redraw.
 */
package net.valnelix.row.track.tileentity;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.valnelix.row.track.enumeration.EnumRailway;
import net.valnelix.row.track.enumeration.EnumTrackShape;
import net.valnelix.row.track.enumeration.EnumTrackState;

public abstract class TileTrackBase extends TileEntity {

	public EnumTrackShape shape;
	public int scalarA, scalarB;
	public boolean mirrored;
	public EnumRailway railway;
	public EnumTrackState trackState;

	public TileTrackBase() {

		shape = EnumTrackShape.STRAIGHT;
		scalarA = 4;
		scalarB = 0;
		mirrored = false;
		this.railway = EnumRailway.RW750REGULAR;
		this.trackState = EnumTrackState.MARKUP;

	}

	public NBTTagCompound func_189515_b(NBTTagCompound tag) {

		tag.func_74778_a("shape", shape.getName());
		tag.func_74768_a("scalarA", scalarA);
		tag.func_74768_a("scalarB", scalarB);
		tag.func_74757_a("mirrored", mirrored);
		// Railway is skipped when null, whereas trackState is written unguarded and must be
		// non-null before saving.
		if (railway != null) tag.func_74778_a("railway", this.railway.getName());
		tag.func_74778_a("trackState", this.trackState.getName());

		return super.func_189515_b(tag);

	}

	public void func_145839_a(NBTTagCompound tag) {

		shape = EnumTrackShape.byName(tag.func_74779_i("shape"));
		scalarA = tag.func_74762_e("scalarA");
		scalarB = tag.func_74762_e("scalarB");
		mirrored = tag.func_74767_n("mirrored");
		this.railway = EnumRailway.byNameSafely(tag.func_74779_i("railway"));
		this.trackState = EnumTrackState.byNameSafely(tag.func_74779_i("trackState"));

		super.func_145839_a(tag);

	}

	public AxisAlignedBB getRenderBoundingBox() {
		// An infinite render box means the track is never culled by its own block's bounds.
		return INFINITE_EXTENT_AABB;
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
