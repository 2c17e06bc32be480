// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

public class Unnamed_ItemRenderAccess {
	private final Unnamed_ItemModelRegistrar registrar = new Unnamed_ItemModelRegistrar();

	public Unnamed_ItemModelRegistrar func_175037_a() { return registrar; }
}
