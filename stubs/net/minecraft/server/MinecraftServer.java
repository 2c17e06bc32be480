// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.server;

import net.minecraft.command.ICommandSender;
import net.minecraft.unnamed.Unnamed_ServerAccessor;
import net.minecraft.unnamed.Unnamed_TextComponent;
import net.minecraft.util.IThreadListener;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import standin.Game;

/**
 * The integrated server: its worlds (dimension 0 only) and its players. It is the sender of the
 * commands typed at its console, whose answers it prints marked [console].
 */
public class MinecraftServer implements ICommandSender, IThreadListener {
	public WorldServer[] field_71305_c = new WorldServer[0];
	private final Unnamed_ServerAccessor accessor = new Unnamed_ServerAccessor();

	/** Other dimensions: the stand-in has none. */
	public boolean func_71255_r() { return false; }

	public Unnamed_ServerAccessor func_184102_h() { return accessor; }

	/** There is one thread, so the task runs now. */
	@Override
	public void func_152344_a(Runnable task) { task.run(); }

	@Override
	public World func_130014_f_() { return field_71305_c[0]; }

	/** The console may use every command. */
	@Override
	public boolean func_70003_b(int level, String command) { return true; }

	@Override
	public void func_145747_a(Unnamed_TextComponent text) {
		Game.current.say("[console] " + text.getText());
	}
}
