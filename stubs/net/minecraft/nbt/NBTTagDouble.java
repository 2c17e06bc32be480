// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagDouble extends NBTNumber {
	private double data;

	public NBTTagDouble(double data) {
		this.data = data;
	}

	@Override
	Number value() { return data; }

	@Override
	public byte getId() { return DOUBLE; }

	@Override
	void writePayload(DataOutput out) throws IOException { out.writeDouble(data); }

	@Override
	void readPayload(DataInput in) throws IOException { data = in.readDouble(); }

	@Override
	public NBTBase copy() { return new NBTTagDouble(data); }

	@Override
	public String toString() { return data + "d"; }
}
