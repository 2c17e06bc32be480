// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTNumber {
	private int data;

	public NBTTagInt(int data) {
		this.data = data;
	}

	@Override
	Number value() { return data; }

	@Override
	public byte getId() { return INT; }

	@Override
	void writePayload(DataOutput out) throws IOException { out.writeInt(data); }

	@Override
	void readPayload(DataInput in) throws IOException { data = in.readInt(); }

	@Override
	public NBTBase copy() { return new NBTTagInt(data); }
}
