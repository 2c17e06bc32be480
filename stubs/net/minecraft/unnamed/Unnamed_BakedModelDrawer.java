// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.model.pipeline.LightUtil;

/**
 * Block model renderer: puts a baked model's quads into a buffer.
 */
public class Unnamed_BakedModelDrawer {
	public void func_178267_a(World world, IBakedModel model, IBlockState state, BlockPos pos, BufferBuilder buffer, boolean checkSides) {
		for (BakedQuad quad : model.func_188616_a(state, null, 0L)) {
			LightUtil.renderQuadColor(buffer, quad, -1);
		}
	}
}
