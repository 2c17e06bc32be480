// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.command;

import net.minecraft.unnamed.Unnamed_TextComponent;
import net.minecraft.world.World;

public interface ICommandSender {
	World func_130014_f_();
	boolean func_70003_b(int level, String command);
	void func_145747_a(Unnamed_TextComponent text);
}
