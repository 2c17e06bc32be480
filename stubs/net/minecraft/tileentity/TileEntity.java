// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity {
	public TileEntity() {}
	public static AxisAlignedBB INFINITE_EXTENT_AABB;
	public World field_145850_b;
	public BlockPos field_174879_c;
	public World func_145831_w() { return null; }
	public BlockPos func_174877_v() { return null; }
	public void func_145839_a(NBTTagCompound p0) {}
	public NBTTagCompound func_189515_b(NBTTagCompound p0) { return null; }
	protected NBTTagCompound func_189517_E_() { return null; }
	protected SPacketUpdateTileEntity func_189518_D_() { return null; }
	protected double func_145833_n() { return 0d; }
	protected void onDataPacket(NetworkManager p0, SPacketUpdateTileEntity p1) {}
	protected AxisAlignedBB getRenderBoundingBox() { return null; }
	protected boolean shouldRenderInPass(int p0) { return false; }
}
