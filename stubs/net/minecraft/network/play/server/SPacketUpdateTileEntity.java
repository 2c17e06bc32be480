// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.network.play.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

/**
 * A tile entity's update, sent by the server to its clients.
 */
public class SPacketUpdateTileEntity {
	private final BlockPos pos;
	private final int type;
	private final NBTTagCompound tag;

	public SPacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound tag) {
		this.pos = pos;
		this.type = type;
		this.tag = tag;
	}

	public BlockPos getPos() { return pos; }
	public int getType() { return type; }
	public NBTTagCompound func_148857_g() { return tag; }

	/** The packet as the client receives it: its tag goes through the wire format. */
	public SPacketUpdateTileEntity received() {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			tag.write(new DataOutputStream(bytes));
			NBTTagCompound copy = NBTTagCompound.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
			return new SPacketUpdateTileEntity(pos, type, copy);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
