// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * A world's profiler: named sections opened and closed around work; it keeps the open ones.
 */
public class Unnamed_SectionTimer {
	private final Deque<String> open = new ArrayDeque<>();

	/** Opens a section. */
	public void func_76320_a(String name) {
		open.push(name);
	}

	/** Closes the last section opened. */
	public void func_76319_b() {
		open.pop();
	}
}
