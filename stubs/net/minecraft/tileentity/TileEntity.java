// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Data and behaviour kept at one block position. The world sets its world and position when it
 * creates it through the block's createTileEntity.
 */
public abstract class TileEntity {
	public static final AxisAlignedBB INFINITE_EXTENT_AABB = new AxisAlignedBB(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);

	public World field_145850_b;
	public BlockPos field_174879_c;

	public TileEntity() {}

	public World func_145831_w() { return field_145850_b; }
	public BlockPos func_174877_v() { return field_174879_c; }

	/** Marks it changed, to be saved with its chunk; the stand-in's save writes every tile entity anyway. */
	public void func_70296_d() {}

	/** Reads the fields from NBT; the position is the world's. */
	public void func_145839_a(NBTTagCompound tag) {}

	/** Writes the registered id and the position; subclasses add their fields. */
	public NBTTagCompound func_189515_b(NBTTagCompound tag) {
		ResourceLocation id = GameRegistry.getTileEntityId(getClass());
		if (id == null) throw new IllegalStateException(getClass().getName() + " is not registered");
		tag.func_74778_a("id", id.toString());
		tag.func_74768_a("x", field_174879_c.func_177958_n());
		tag.func_74768_a("y", field_174879_c.func_177956_o());
		tag.func_74768_a("z", field_174879_c.func_177952_p());
		return tag;
	}

	/** The tag a client gets with the chunk: the position only unless overridden. */
	public NBTTagCompound func_189517_E_() {
		return func_189515_b(new NBTTagCompound());
	}

	/** The packet sent to clients when the block is updated; null sends none. */
	public SPacketUpdateTileEntity func_189518_D_() { return null; }

	/** Squared distance within which it is drawn. */
	public double func_145833_n() { return 4096.0; }

	/** Forge: the client gets the server's update packet. */
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {}

	public AxisAlignedBB getRenderBoundingBox() {
		return new AxisAlignedBB(0, 0, 0, 1, 1, 1).func_186670_a(field_174879_c);
	}

	public boolean shouldRenderInPass(int pass) { return pass == 0; }
}
