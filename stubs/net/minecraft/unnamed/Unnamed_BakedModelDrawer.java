// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Unnamed_BakedModelDrawer {
	public void func_178267_a(World p0, IBakedModel p1, IBlockState p2, BlockPos p3, BufferBuilder p4, boolean p5) {}
}
