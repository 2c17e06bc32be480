// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

import net.minecraft.util.text.TextComponentTranslation;

public class Unnamed_PlayerBroadcaster {
	public void func_148539_a(TextComponentTranslation p0) {}
}
