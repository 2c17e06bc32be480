/*
 * Draws the goods wagon family from one renderer. An instanceof chain picks the body: brake-hut
 * body, braked body or plain body. The two braked variants also draw a brake screw handle and hook
 * through UtilRenderStock, each with its own position constants. Every variant then gets two
 * wheelsets, taken from the axle positions of a RollerFrame2A frame, and couplers. All drawing
 * sits inside one push/pop pair.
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
import net.valnelix.row.stock.fleet.car.CarGuterwagenBrems;
import net.valnelix.row.stock.fleet.car.CarGuterwagenBremserhaus;

import org.lwjgl.opengl.GL11;

public class RenderGuterwagen extends RenderStock {

	public RenderGuterwagen(RenderManager renderManagerIn) {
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
        if (stock instanceof CarGuterwagenBremserhaus) {
            // CarGuterwagenBremserhaus is tested first, so stock that is an instance of both
            // classes gets this branch.
            UtilModels.renderModel(ModelsStock.guterwagenBremserhausBody);
            // The cast requires the stock to implement IBrakeScrew, or a ClassCastException is
            // thrown.
            UtilRenderStock.doBrakeScrewHandle((IBrakeScrew) stock, 9/32f, 3/4f, -37/16f,
                    ModelsStock.guterwagenBrakeHandleBremserhaus, partial);
            UtilRenderStock.doBrakeScrewHook((IBrakeScrew) stock, 9/32f, 3/8f, -43/16f, -3/8f, -3/32f,
                    ModelsStock.guterwagenBrakeHookBremserhaus, 0.592725f,
                    ModelsStock.guterwagenBrakeLinkStrap, partial);
        }
        else if (stock instanceof CarGuterwagenBrems) {
            UtilModels.renderModel(ModelsStock.guterwagenBremsBody);
            UtilRenderStock.doBrakeScrewHandle((IBrakeScrew) stock, 17/32f, 5/8f, -49/16f,
                    ModelsStock.guterwagenBrakeHandleBrems, partial);
            // This branch differs from the one above only in its positions and models: the handle
            // sits at 17/32 instead of 9/32, and the hook offset is +3/8 instead of -3/8. Both
            // pass the same 0.592725f and the same link strap model.
            UtilRenderStock.doBrakeScrewHook((IBrakeScrew) stock, 17/32f, 1/4f, -43/16f, 3/8f, -3/32f,
                    ModelsStock.guterwagenBrakeHookBrems, 0.592725f,
                    ModelsStock.guterwagenBrakeLinkStrap, partial);
        }
        else {
            UtilModels.renderModel(ModelsStock.guterwagenRegularBody);
        }
        
        // getFrame must return a RollerFrame2A, or this cast throws. wheelAngle[0] drives the
        // front axle and wheelAngle[1] the rear.
        UtilRenderStock.doWheelset(((RollerFrame2A) stock.getFrame()).axleFrontPos,
        		stock.wheelAngle[0], ModelsStock.wheelset12);
        UtilRenderStock.doWheelset(((RollerFrame2A) stock.getFrame()).axleRearPos,
        		stock.wheelAngle[1], ModelsStock.wheelset12);

        GL11.glPushMatrix();
        // The couplers are turned 180° and lowered 0.375 in their own matrix, so the outer matrix
        // is untouched afterwards.
        GL11.glRotatef(180f, 0, 1, 0);
        GL11.glTranslatef(0, -0.375f, 0);
        this.renderCouplers(stock, false, false, 0);
        GL11.glPopMatrix();
        
        GL11.glPopMatrix();
	}
	
	@Override
    protected ResourceLocation func_110775_a(Entity entity) {
        // Returns the same resource location as RenderFlatbed.
        return new ResourceLocation("row:stock/flatbed/body");
    }
}
