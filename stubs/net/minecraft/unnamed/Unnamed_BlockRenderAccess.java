// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

public class Unnamed_BlockRenderAccess {
	private final Unnamed_BakedModelDrawer drawer = new Unnamed_BakedModelDrawer();

	public Unnamed_BakedModelDrawer func_175019_b() { return drawer; }
}
