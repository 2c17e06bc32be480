// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.command;

import java.util.List;

public class CommandBase {
	public static List<String> func_71530_a(String[] p0, String... p1) { return null; }
}
