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
	private final NBTTagCompound tag;

	/** (position, type, tag): the client finds the tile by its own position, so only the tag travels. */
	public SPacketUpdateTileEntity(BlockPos pos, int type, NBTTagCompound tag) {
		this.tag = tag;
	}

	public NBTTagCompound func_148857_g() { return tag; }

	/** The packet as the client receives it: its tag goes through the wire format. */
	public SPacketUpdateTileEntity received() {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			tag.write(new DataOutputStream(bytes));
			NBTTagCompound copy = NBTTagCompound.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
			return new SPacketUpdateTileEntity(null, 0, copy);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
