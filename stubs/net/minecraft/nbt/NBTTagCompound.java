// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tags by name. A getter of a missing key (or of a key holding another kind) gives 0, false, "",
 * an empty compound or an empty array.
 */
public class NBTTagCompound extends NBTBase {
	/**
	 * Keys keep insertion order here when written, copied or printed, unlike Minecraft, whose
	 * compound keeps them in a hash map.
	 */
	private final Map<String, NBTBase> tags = new LinkedHashMap<>();

	public NBTTagCompound() {}

	public void func_74757_a(String key, boolean value) { func_74774_a(key, (byte) (value ? 1 : 0)); }
	public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }
	public void func_74768_a(String key, int value) { tags.put(key, new NBTTagInt(value)); }
	public int func_74762_e(String key) { return number(key).intValue(); }
	public void func_74774_a(String key, byte value) { tags.put(key, new NBTTagByte(value)); }
	public byte func_74771_c(String key) { return number(key).byteValue(); }
	public void func_74776_a(String key, float value) { tags.put(key, new NBTTagFloat(value)); }
	public float func_74760_g(String key) { return number(key).floatValue(); }
	public void func_74778_a(String key, String value) { tags.put(key, new NBTTagString(value)); }

	public String func_74779_i(String key) {
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagString ? ((NBTTagString) tag).get() : "";
	}

	public void func_74782_a(String key, NBTBase value) { tags.put(key, value); }

	public NBTTagCompound func_74775_l(String key) {
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	public void func_74783_a(String key, int[] value) { tags.put(key, new NBTTagIntArray(value)); }

	public int[] func_74759_k(String key) {
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagIntArray ? ((NBTTagIntArray) tag).get() : new int[0];
	}

	/** Number of keys. */
	public int func_186856_d() { return tags.size(); }

	public void setLong(String key, long value) { tags.put(key, new NBTTagLong(value)); }
	public long getLong(String key) { return number(key).longValue(); }
	public void setDouble(String key, double value) { tags.put(key, new NBTTagDouble(value)); }
	public double getDouble(String key) { return number(key).doubleValue(); }

	/** The list under key, or an empty one. */
	public NBTTagList getList(String key) {
		// Minecraft's getTagList also takes the element kind and gives an empty list when the
		// stored list holds another kind; this stub checks no kind.
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagList ? (NBTTagList) tag : new NBTTagList();
	}

	public boolean hasKey(String key) { return tags.containsKey(key); }

	private Number number(String key) {
		NBTBase tag = tags.get(key);
		return tag instanceof NBTNumber ? ((NBTNumber) tag).value() : 0;
	}

	/** Writes the compound in the binary form that {@link #read(DataInput)} reads back. */
	public void write(DataOutput out) throws IOException {
		writePayload(out);
	}

	@Override
	void writePayload(DataOutput out) throws IOException {
		for (Map.Entry<String, NBTBase> e : tags.entrySet()) {
			out.writeByte(e.getValue().getId());
			out.writeUTF(e.getKey());
			e.getValue().writePayload(out);
		}
		out.writeByte(END);
	}

	/** Reads a compound written by {@link #write(DataOutput)}. */
	public static NBTTagCompound read(DataInput in) throws IOException {
		NBTTagCompound tag = new NBTTagCompound();
		tag.readInto(in);
		return tag;
	}

	@Override
	void readPayload(DataInput in) throws IOException {
		tags.clear();
		readInto(in);
	}

	private void readInto(DataInput in) throws IOException {
		// No nesting depth or size limit is checked here, unlike Minecraft's reader, which throws
		// past a depth of 512.
		for (byte id = in.readByte(); id != END; id = in.readByte()) {
			String key = in.readUTF();
			NBTBase tag = create(id);
			tag.readPayload(in);
			tags.put(key, tag);
		}
	}

	@Override
	public byte getId() { return COMPOUND; }

	@Override
	public NBTTagCompound copy() {
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> e : tags.entrySet()) {
			copy.tags.put(e.getKey(), e.getValue().copy());
		}
		return copy;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NBTTagCompound && ((NBTTagCompound) o).tags.equals(tags);
	}

	@Override
	public int hashCode() { return tags.hashCode(); }

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		for (Map.Entry<String, NBTBase> e : tags.entrySet()) {
			if (sb.length() > 1) {
				sb.append(',');
			}
			sb.append(e.getKey()).append(':').append(e.getValue());
		}
		return sb.append('}').toString();
	}
}
