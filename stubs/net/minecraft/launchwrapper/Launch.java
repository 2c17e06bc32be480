// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.launchwrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Launcher globals. The game here runs with the obfuscated (SRG) names.
 */
public class Launch {
	public static Map<String, Object> blackboard = new HashMap<>();

	static {
		blackboard.put("fml.deobfuscatedEnvironment", false);
	}
}
