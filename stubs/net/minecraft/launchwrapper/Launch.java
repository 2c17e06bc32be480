// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.launchwrapper;

import java.util.Map;

public class Launch {
	public static Map<String, Object> blackboard;
}
