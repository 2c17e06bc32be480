// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity {
	public SPacketUpdateTileEntity(BlockPos p0, int p1, NBTTagCompound p2) {}
	public NBTTagCompound func_148857_g() { return null; }
	public SPacketUpdateTileEntity() {}
}
