// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Method;

public class ReflectionHelper {
	/** The method of clazz named name (or, failing that, obfName), made accessible. */
	public static Method findMethod(Class<?> clazz, String name, String obfName, Class<?>... params) {
		try {
			Method m;
			try {
				m = clazz.getDeclaredMethod(name, params);
			} catch (NoSuchMethodException e) {
				if (obfName == null) {
					throw e;
				}
				m = clazz.getDeclaredMethod(obfName, params);
			}
			m.setAccessible(true);
			return m;
		} catch (NoSuchMethodException e) {
			throw new IllegalStateException("No method " + name + " in " + clazz.getName(), e);
		}
	}
}
