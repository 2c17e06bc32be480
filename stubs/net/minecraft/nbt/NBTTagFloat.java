// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagFloat extends NBTNumber {
	private float data;

	public NBTTagFloat(float data) {
		this.data = data;
	}

	@Override
	Number value() { return data; }

	@Override
	public byte getId() { return FLOAT; }

	@Override
	void writePayload(DataOutput out) throws IOException { out.writeFloat(data); }

	@Override
	void readPayload(DataInput in) throws IOException { data = in.readFloat(); }

	@Override
	public NBTBase copy() { return new NBTTagFloat(data); }

	@Override
	public String toString() { return data + "f"; }
}
