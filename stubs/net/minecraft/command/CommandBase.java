// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

public class CommandBase {
	/** The options that start with the last argument (ignoring case). */
	public static List<String> func_71530_a(String[] args, String... options) {
		String last = args.length == 0 ? "" : args[args.length - 1].toLowerCase();
		List<String> matches = new ArrayList<>();
		for (String option : options) {
			if (option.toLowerCase().startsWith(last)) {
				matches.add(option);
			}
		}
		return matches;
	}
}
