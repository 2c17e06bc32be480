// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of tags of one kind.
 */
public class NBTTagList extends NBTBase {
	private final List<NBTBase> tags = new ArrayList<>();

	public void add(NBTBase tag) {
		// A tag of another kind throws here; Minecraft's appendTag logs a warning and leaves the
		// list as it was.
		if (!tags.isEmpty() && tags.get(0).getId() != tag.getId()) {
			throw new IllegalArgumentException("A list holds tags of one kind");
		}
		tags.add(tag);
	}

	/** The compound at index. */
	public NBTTagCompound getCompound(int index) { return (NBTTagCompound) tags.get(index); }

	public int size() { return tags.size(); }

	@Override
	public byte getId() { return LIST; }

	@Override
	void writePayload(DataOutput out) throws IOException {
		out.writeByte(tags.isEmpty() ? END : tags.get(0).getId());
		out.writeInt(tags.size());
		for (NBTBase tag : tags) {
			tag.writePayload(out);
		}
	}

	@Override
	void readPayload(DataInput in) throws IOException {
		byte id = in.readByte();
		int size = in.readInt();
		tags.clear();
		for (int i = 0; i < size; i++) {
			NBTBase tag = create(id);
			tag.readPayload(in);
			tags.add(tag);
		}
	}

	@Override
	public NBTBase copy() {
		NBTTagList list = new NBTTagList();
		for (NBTBase tag : tags) {
			list.tags.add(tag.copy());
		}
		return list;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NBTTagList && ((NBTTagList) o).tags.equals(tags);
	}

	@Override
	public int hashCode() { return tags.hashCode(); }

	@Override
	public String toString() { return tags.toString(); }
}
