// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Method;

public class ReflectionHelper {
	public static java.lang.reflect.Method findMethod(Class<?> p0, String p1, String p2, Class<?>... p3) { return null; }
}
