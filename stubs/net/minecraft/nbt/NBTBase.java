// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A tag of named binary data. Each kind has a one-byte id that precedes it in the binary form.
 */
public abstract class NBTBase {
	static final byte END = 0, BYTE = 1, INT = 3, LONG = 4, FLOAT = 5, DOUBLE = 6, STRING = 8, LIST = 9, COMPOUND = 10, INT_ARRAY = 11;

	public abstract byte getId();

	/** Writes the payload (without id or name). */
	abstract void writePayload(DataOutput out) throws IOException;

	/** Reads the payload into this (empty) tag. */
	abstract void readPayload(DataInput in) throws IOException;

	public abstract NBTBase copy();

	/** An empty tag of the given id, to read into. */
	static NBTBase create(byte id) {
		switch (id) {
		case BYTE: return new NBTTagByte((byte) 0);
		case INT: return new NBTTagInt(0);
		case LONG: return new NBTTagLong(0);
		case FLOAT: return new NBTTagFloat(0);
		case DOUBLE: return new NBTTagDouble(0);
		case STRING: return new NBTTagString("");
		case LIST: return new NBTTagList();
		case COMPOUND: return new NBTTagCompound();
		case INT_ARRAY: return new NBTTagIntArray(new int[0]);
		default: throw new IllegalArgumentException("Unknown tag id " + id);
		}
	}
}
