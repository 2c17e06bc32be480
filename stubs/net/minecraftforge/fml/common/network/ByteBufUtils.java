// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
	public static NBTTagCompound readTag(ByteBuf p0) { return null; }
	public static void writeTag(ByteBuf p0, NBTTagCompound p1) {}
}
