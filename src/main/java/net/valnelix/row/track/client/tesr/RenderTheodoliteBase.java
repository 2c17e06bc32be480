/*
 * Draws the trackGag model at every block position that UtilTrackTracer returns for the theodolite
 * tile's shape and scalarA, with gauge G750 and direction south. The render method saves the
 * attribute and matrix state, moves to the tile's render position and calls renderGags. renderGags
 * sets up lighting, the texture and shading, writes a translated copy of the model for each
 * position into a single Tessellator buffer, and then draws that buffer with one call.
 */
package net.valnelix.row.track.client.tesr;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.model.IModelState;
import net.valnelix.row.common.enumerate.EnumDirectionSWNE;
import net.valnelix.row.track.client.ModelsTrack;
import net.valnelix.row.track.client.util.UtilModelTRSR;
import net.valnelix.row.track.enumeration.EnumGauge;
import net.valnelix.row.track.tileentity.TileTheodolite;
import net.valnelix.row.track.util.UtilTrackTracer;

import org.lwjgl.opengl.GL11;

public class RenderTheodoliteBase extends TileEntitySpecialRenderer<TileTheodolite>{

	/**
	 * Bakes the trackGag model afresh for each transform, so each traced position has its own
	 * baked copy.
	 */
	private IBakedModel getBakedModel(IModelState state) {
		return ModelsTrack.trackGag.bake(
				state,
				DefaultVertexFormats.field_176599_b,
                ModelLoader.defaultTextureGetter());
	}
	
	@Override
	public void func_192841_a(TileTheodolite tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
		// This call pairs with the one at the end of this method, which restores the saved state
		// after renderGags changes it.
		GlStateManager.func_179123_a();
        
		GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x, y, z);
		GlStateManager.func_179101_C(); //RESCALE_NORMALを無効に
		renderGags(tile);
        GlStateManager.func_179121_F();
        GlStateManager.func_179099_b();
	}
	
	
	private void renderGags(TileTheodolite tile) {
		
		List<BlockPos> locations = UtilTrackTracer.traceTrack(tile.shape, tile.scalarA, EnumGauge.G750, EnumDirectionSWNE.SOUTH);
		
		//RENDERINGの起点とする座標を設定し、RenderHelperの設定を行う
		GlStateManager.func_179094_E();
		// With this shift the tile's block centre in x and z becomes the origin for the traced
		// positions.
		GlStateManager.func_179137_b(0.5, 0, 0.5);
		RenderHelper.func_74518_a();
		
		//テクスチャをブロック用に切り替える
		func_147499_a(TextureMap.field_110575_b);
		
		if(Minecraft.func_71379_u()){
			GlStateManager.func_179103_j(GL11.GL_SMOOTH);
		}else{
			GlStateManager.func_179103_j(GL11.GL_FLAT);
		}
		
		World world = tile.func_145831_w();
		// The origin moves back by the tile's block position to cancel out the position passed to
		// the model renderer below.
		GlStateManager.func_179109_b(				//描画の原点をTilePosの分だけ戻す
				-tile.func_174877_v().func_177958_n(),
				-tile.func_174877_v().func_177956_o(),
				-tile.func_174877_v().func_177952_p());
		Tessellator tessellator = Tessellator.func_178181_a();
	
		// Opens the buffer once in mode 7 with the block vertex format, so that every model in the
		// loop is added to it before the single draw.
		tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_176600_a);
		
		// Each model is translated by its traced position but drawn with the tile's own state and
		// position, so any lighting or state lookups use the tile's block.
		for(BlockPos b : locations) {
		 Minecraft.func_71410_x().func_175602_ab().func_175019_b().func_178267_a(
		  world,
		  getBakedModel(UtilModelTRSR.stateT(UtilModelTRSR.tern(b.func_177958_n(), b.func_177956_o(), b.func_177952_p()))),
		  world.func_180495_p(tile.func_174877_v()),
		  tile.func_174877_v(),
		  Tessellator.func_178181_a().func_178180_c(),
		  false);
		}
		
		// Draws everything the loop wrote. The lighting call after it pairs with the one made
		// before the texture was bound.
		tessellator.func_78381_a();
		RenderHelper.func_74519_b();
		GlStateManager.func_179121_F();
	}	
}
