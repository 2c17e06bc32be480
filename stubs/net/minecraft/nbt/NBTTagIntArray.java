// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagIntArray extends NBTBase {
	private int[] data;

	public NBTTagIntArray(int[] data) {
		this.data = data;
	}

	public int[] get() { return data; }

	@Override
	public byte getId() { return INT_ARRAY; }

	@Override
	void writePayload(DataOutput out) throws IOException {
		out.writeInt(data.length);
		for (int i : data) {
			out.writeInt(i);
		}
	}

	@Override
	void readPayload(DataInput in) throws IOException {
		data = new int[in.readInt()];
		for (int i = 0; i < data.length; i++) {
			data[i] = in.readInt();
		}
	}

	@Override
	public NBTBase copy() { return new NBTTagIntArray(data.clone()); }

	@Override
	public boolean equals(Object o) {
		return o instanceof NBTTagIntArray && Arrays.equals(((NBTTagIntArray) o).data, data);
	}

	@Override
	public int hashCode() { return Arrays.hashCode(data); }

	/**
	 * Prints as [1, 2] here, unlike Minecraft's [I;1,2] form.
	 */
	@Override
	public String toString() { return Arrays.toString(data); }
}
