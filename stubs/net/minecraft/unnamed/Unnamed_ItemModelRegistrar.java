// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class Unnamed_ItemModelRegistrar {
	public void func_178086_a(Item p0, int p1, ModelResourceLocation p2) {}
}
