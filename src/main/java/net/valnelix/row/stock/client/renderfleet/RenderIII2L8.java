/*
 * Draws the III2L8 wagon. The parts are the body, two wheelsets from a RollerFrame2A frame, a pair
 * of doors and four fence pieces placed through doRotaryVertical, a brake screw handle and hook,
 * and couplers. It follows the same pattern as RenderGuterwagen. Here the brake screw is drawn for
 * every instance, so render requires the stock to implement IBrakeScrew.
 */
package net.valnelix.row.stock.client.renderfleet;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.valnelix.row.common.client.util.UtilModels;
import net.valnelix.row.stock.client.ModelsStock;
import net.valnelix.row.stock.client.RenderStock;
import net.valnelix.row.stock.client.UtilRenderStock;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.plugin.IBrakeScrew;
import net.valnelix.row.stock.core.roller.RollerFrame2A;

import org.lwjgl.opengl.GL11;

public class RenderIII2L8 extends RenderStock {

	public RenderIII2L8(RenderManager renderManagerIn) {
		super(renderManagerIn);
	}

	@Override
	public void render(RollingStock stock, float dx, float dy, float dz,
			float yaw, float pitch, float partial) {
        GL11.glPushMatrix();
        //Translate to frame center
        GL11.glTranslated(dx, dy, dz);
        //Stock rotations
        GL11.glRotatef(-yaw, 0, 1, 0);
        GL11.glRotatef(pitch, 1, 0, 0);
        GL11.glTranslatef(0, -stock.frame2stockOffset, 0);

        //Bind stock texture
        this.func_110776_a(TextureMap.field_110575_b);
        //Render car
        UtilModels.renderModel(ModelsStock.III2L8Body);
        
        // Both casts throw ClassCastException unless getFrame returns a RollerFrame2A.
        UtilRenderStock.doWheelset(((RollerFrame2A) stock.getFrame()).axleFrontPos,
        		stock.wheelAngle[0], ModelsStock.wheelset12);
        UtilRenderStock.doWheelset(((RollerFrame2A) stock.getFrame()).axleRearPos,
        		stock.wheelAngle[1], ModelsStock.wheelset12);
        
        // The second door is the first mirrored through the centre: x and z are negated and it is
        // turned 180°.
        UtilRenderStock.doRotaryVertical(-3f/8f, 5f/8f, -23/8f, 0, ModelsStock.III2L8Door);
        UtilRenderStock.doRotaryVertical(3f/8f, 5f/8f, 23/8f, 180, ModelsStock.III2L8Door);

        // Fence pieces sit at the four corners, ±15/16 across and ±58/16 along. At the +58/16 end
        // the left and right models swap sides and are turned 180°.
        UtilRenderStock.doRotaryVertical(-15/16f, 11/16f, -58/16f, 0, ModelsStock.III2L8FenceLeft);
        UtilRenderStock.doRotaryVertical(15/16f, 11/16f, -58/16f, -0, ModelsStock.III2L8FenceRight);
        UtilRenderStock.doRotaryVertical(15/16f, 11/16f, 58/16f, 180, ModelsStock.III2L8FenceLeft);
        UtilRenderStock.doRotaryVertical(-15/16f, 11/16f, 58/16f, 180, ModelsStock.III2L8FenceRight);
        
        // This cast is unconditional, unlike the checked branches in RenderGuterwagen.
        UtilRenderStock.doBrakeScrewHandle((IBrakeScrew) stock, 17/32f, 5/8f, -31/8f,
                ModelsStock.guterwagenBrakeHandleBrems, partial);
        UtilRenderStock.doBrakeScrewHook((IBrakeScrew) stock, 17/32f, 1/4f, -56/16f, 3/8f, -3/32f,
                ModelsStock.III2L8BrakeHook, 0.592725f,
                ModelsStock.guterwagenBrakeLinkStrap, partial);
        
        // The Y translation and the rotation about Y commute, so this order gives the same coupler
        // placement as RenderGuterwagen. There is no separate push here, so the final pop restores
        // the caller's matrix.
        GL11.glTranslatef(0, -0.375f, 0);
        GL11.glRotatef(180f, 0, 1, 0);
        this.renderCouplers(stock, false, false, 0);
        
        GL11.glPopMatrix();
	}
	
	@Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return new ResourceLocation("row:stock/iii2l8/body");
    }
}
