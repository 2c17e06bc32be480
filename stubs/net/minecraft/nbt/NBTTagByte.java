// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByte extends NBTNumber {
	private byte data;

	public NBTTagByte(byte data) {
		this.data = data;
	}

	@Override
	Number value() { return data; }

	@Override
	public byte getId() { return BYTE; }

	@Override
	void writePayload(DataOutput out) throws IOException { out.writeByte(data); }

	@Override
	void readPayload(DataInput in) throws IOException { data = in.readByte(); }

	@Override
	public NBTBase copy() { return new NBTTagByte(data); }

	@Override
	public String toString() { return data + "b"; }
}
