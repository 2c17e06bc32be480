// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.common.config;

import java.io.File;

public class Configuration {
	public Configuration(File p0) {}
	public void load() {}
	public boolean hasChanged() { return false; }
	public void save() {}
	public void addCustomCategoryComment(String p0, String p1) {}
	public boolean getBoolean(String p0, String p1, boolean p2, String p3) { return false; }
	public int getInt(String p0, String p1, int p2, int p3, int p4, String p5) { return 0; }
	public float getFloat(String p0, String p1, float p2, float p3, float p4, String p5) { return 0f; }
	public Configuration() {}
}
