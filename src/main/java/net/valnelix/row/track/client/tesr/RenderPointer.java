/*
 * Draws a pointer tile entity as separate models: sleeper, base, lamp, lever, fork and link. The
 * render method finds the track cell beside the pointer. If the pointer is attached, it takes that
 * track's progress and its activated and mirrored flags. It then places and rotates the matrix
 * using the tile's direction and fractional offset. doRender works out the lever, fork, lamp and
 * link angles from progress and draws each part in its own matrix push and pop. The lever, fork
 * and link share one outer matrix.
 */
package net.valnelix.row.track.client.tesr;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.math.BlockPos;
import net.valnelix.row.common.client.util.UtilModels;
import net.valnelix.row.common.math.RotationHelper;
import net.valnelix.row.track.block.BlockTrackSWNE;
import net.valnelix.row.track.client.ModelsTrack;
import net.valnelix.row.track.tileentity.TilePointer;
import net.valnelix.row.track.tileentity.TileTrackSWNE;

import org.lwjgl.opengl.GL11;

public class RenderPointer extends TileEntitySpecialRenderer<TilePointer>{

	@Override
	public void func_192841_a(TilePointer tile, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {

		BlockPos pos = tile.func_174877_v();
		// The whole-block part of tile.offset is rotated by the tile's direction together with 2,
		// and elements 0 and 1 of the result shift the position in x and z.
		int[] rotated = RotationHelper.rotateByDir((int)tile.offset, 2, tile.direction);
		pos = pos.func_177982_a(rotated[0], 0, rotated[1]);
		
		float progress = 0.5f;
		boolean activated = false;
		// The fraction is kept and moved by half a block toward zero. For example, 2.25 gives 0.25
		// - 0.5 = -0.25, and -1.75 gives -0.75 + 0.5 = -0.25. An offset of 0 stays at 0, because
		// signum(0) is 0.
		float offset = tile.offset - (int)tile.offset;
		boolean inverse = false;
		offset -= 0.5 * Math.signum(tile.offset);
		
		// The block is checked before the cast below, and the tile entity may still be null. In
		// either failing case, progress stays 0.5, activated stays false and inverse stays false.
		if(tile.attached && tile.func_145831_w().func_180495_p(pos).func_177230_c() instanceof BlockTrackSWNE) {
			TileTrackSWNE track = (TileTrackSWNE)tile.func_145831_w().func_175625_s(pos);
			if(track != null) {
				// The track's progress is divided by 20 to map it onto the 0 to 1 range used by
				// doRender.
				progress = track.progress / 20f;
				activated = track.activated;
				inverse = track.mirrored;
			}
		}
		
		func_147499_a(TextureMap.field_110575_b);
		
        GlStateManager.func_179094_E();
        GL11.glTranslated(x + 0.5, y + 0.03125, z + 0.5);
        GL11.glRotatef((-tile.direction.getAzimuth()) + 90, 0, 1, 0);
        GL11.glTranslated(0, 0, -offset);
        
        doRender(tile.mirrored, tile.attached, activated, progress, tile.right ? -1 : 1, inverse);
        
        GlStateManager.func_179121_F();
    }
	
	
	private void doRender(boolean mirrored, boolean attached, boolean activated, float progress, float mult, boolean inverse) {

		//分岐器の角度を求める
		float lever = -65f + (130f * progress);
		// The lever sweeps from -65 to 65 as progress goes from 0 to 1. The fork only follows the
		// last part of that sweep. When activated it stays at -20 until the lever passes 25, so a
		// lever of 65 gives -20 + 40 = 20. When not activated it stays at 20 until the lever drops
		// below -25, so a lever of -65 gives -20.
		float fork = activated ? (lever < 25f ? -20f : -20f + (lever - 25f)) : (lever > -25f ? 20f : lever + 45f);
		// The lamp turns from 0 to -90 degrees, and inverse adds 90 to that. For example, progress
		// 1 with inverse gives 0.
		float lamp = -90f * progress + (inverse ? 90f : 0f);
		
		// A right-hand pointer mirrors the lever and fork angles by multiplying them by -1, but
		// the lamp angle is left unchanged.
		lever *= mult;
		fork *= mult;
		
		// For a fork angle of 0, h = 4.5 × (1 - 0.9397) ≈ 0.27, so link = atan2(0.27, 32) ≈ 0.48
		// degrees.
		float h = 4.5f * (float)(Math.cos(Math.toRadians(fork)) - 0.93970f);
		float link = (float)Math.toDegrees(Math.atan2(h, 32));
		
		//枕木	[0]
    	GlStateManager.func_179094_E();
    	// A mirrored pointer sits on the other side along z, and only an attached pointer gets the
    	// long sleeper.
    	GL11.glTranslatef(0, 0, mirrored ? -8f/32f : 8f/32f);
    	if(attached) { UtilModels.renderModel(ModelsTrack.pointerSleeperLong);
    	}else{		   UtilModels.renderModel(ModelsTrack.pointerSleeperShort);}
    	
    	GlStateManager.func_179121_F();
    	
    	//台座	[1]
    	GlStateManager.func_179094_E();
    	GL11.glTranslatef(-4f/32f, 0, mirrored ? -8f/32f : 8f/32f);
    	// A mirrored base is turned half a turn so that it faces the track from the other side.
    	if(mirrored) GL11.glRotatef(180, 0, 1, 0);
    	UtilModels.renderModel(ModelsTrack.pointerBase);
    	
    	GlStateManager.func_179121_F();
    	
		//ランプ	[2]
    	GlStateManager.func_179094_E();
    	GL11.glTranslatef(-4f/32f, 0, mirrored ? -14f/32f : 14f/32f);
    	GL11.glRotatef(lamp, 0, 1, 0);
    	UtilModels.renderModel(ModelsTrack.pointerLamp);
    	
    	GlStateManager.func_179121_F();
    	
    	//激棒	[3]
    	GlStateManager.func_179094_E();
    	GL11.glTranslatef(-4f/32f, 10f/32f, mirrored ? -0f/32f : 0f/32f);
    	// This inner push limits the lever rotation to the lever alone. The fork and link that
    	// follow use the outer matrix pushed just above, which has the pivot translation.
    	GlStateManager.func_179094_E();
    	GL11.glRotatef(lever, 0, 0, 1);
    	UtilModels.renderModel(ModelsTrack.pointerLever);
    	
    	GlStateManager.func_179121_F();
    	
    	//フォーク	[4]
    	GL11.glRotatef(fork, 0, 0, 1);
    	UtilModels.renderModel(ModelsTrack.pointerFork);
    	
    	//連絡棒	[5]
    	GL11.glTranslatef(0, -9f/32f, -0f/32f);
    	// Undoing the fork rotation after moving 9/32 down the fork means only the small link
    	// angle tilts the link. The link is drawn only when attached, and the pop at the end pairs
    	// with the outer push.
    	GL11.glRotatef(-fork, 0, 0, 1);
    	GL11.glRotatef(link, 0, 0, 1);
    	if(attached) UtilModels.renderModel(ModelsTrack.pointerLink);
    	
    	GlStateManager.func_179121_F();
	}

	
}
