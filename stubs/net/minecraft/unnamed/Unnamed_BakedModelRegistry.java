// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;

public class Unnamed_BakedModelRegistry {
	public void func_82595_a(ModelResourceLocation p0, IBakedModel p1) {}
}
