// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase {
	private String data;

	public NBTTagString(String data) {
		this.data = data;
	}

	public String get() { return data; }

	@Override
	public byte getId() { return STRING; }

	@Override
	void writePayload(DataOutput out) throws IOException { out.writeUTF(data); }

	@Override
	void readPayload(DataInput in) throws IOException { data = in.readUTF(); }

	@Override
	public NBTBase copy() { return new NBTTagString(data); }

	@Override
	public boolean equals(Object o) {
		return o instanceof NBTTagString && ((NBTTagString) o).data.equals(data);
	}

	@Override
	public int hashCode() { return data.hashCode(); }

	/**
	 * Only quotes are escaped here; Minecraft's form also escapes backslashes.
	 */
	@Override
	public String toString() { return '"' + data.replace("\"", "\\\"") + '"'; }
}
