// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagLong extends NBTNumber {
	private long data;

	public NBTTagLong(long data) {
		this.data = data;
	}

	@Override
	Number value() { return data; }

	@Override
	public byte getId() { return LONG; }

	@Override
	void writePayload(DataOutput out) throws IOException { out.writeLong(data); }

	@Override
	void readPayload(DataInput in) throws IOException { data = in.readLong(); }

	@Override
	public NBTBase copy() { return new NBTTagLong(data); }

	@Override
	public String toString() { return data + "L"; }
}
