// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

import net.minecraft.client.audio.MovingSound;

public class Unnamed_SoundPlayer {
	public void func_147682_a(MovingSound p0) {}
	public void func_147683_b(MovingSound p0) {}
}
