/*
 * Draws the Minelok locomotive. It reads the axle positions from the stock's two-axle roller frame
 * and passes them to the shared wheelset helper. The reverse lever, regulator and brake are each
 * placed inside their own push/pop, and the lever and regulator rotate by their enum ordinals. The
 * outer matrix holds the position, yaw, pitch and frame offset for every part.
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
import net.valnelix.row.stock.core.plugin.IRegulatorD2;
import net.valnelix.row.stock.core.plugin.IReverseD3;
import net.valnelix.row.stock.core.roller.RollerFrame2A;

import org.lwjgl.opengl.GL11;

public class RenderMinelok extends RenderStock {

	public RenderMinelok(RenderManager renderManagerIn) {
		super(renderManagerIn);
	}

	@Override
	public void render(RollingStock stock, float x, float y, float z, float yaw, float pitch, float partialTicks) {
		
		// The cast requires this stock's frame to be a RollerFrame2A; its axleFrontPos and
		// axleRearPos place the wheelsets.
		RollerFrame2A frame = (RollerFrame2A) stock.getFrame();

		// Binding a texture doesn't change the matrix stack, so doing it before the push has the
		// same effect as doing it after.
		this.func_110776_a(TextureMap.field_110575_b);
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		GL11.glRotatef(-yaw, 0, 1, 0);
		GL11.glRotatef(pitch, 1, 0, 0);
		GL11.glTranslatef(0, -stock.frame2stockOffset, 0);
		
		// render body
		UtilModels.renderModel(ModelsStock.minelokBody);
		
		// render wheel set 
		UtilRenderStock.doWheelset(frame.axleFrontPos, stock.wheelAngle[0], ModelsStock.minelokWheelset);
		// Unlike the Kof, the front axle here takes wheelAngle[0] and the rear takes
		// wheelAngle[1]. doWheelset is given the axle position and angle, so this method does no
		// wheelset translation of its own.
		UtilRenderStock.doWheelset(frame.axleRearPos, stock.wheelAngle[1], ModelsStock.minelokWheelset);
		
		// render reverse
		GL11.glPushMatrix();
		GL11.glTranslated(0.09375, 1.0625, -0.875); // position on body
		// The stock must implement IReverseD3. The lever turns 30 degrees per step from the middle
		// ordinal about the vertical axis: ordinal 0 gives -30, ordinal 1 gives 0 and ordinal 2
		// gives +30.
		GL11.glRotatef(30*(((IReverseD3) stock).getReverse().ordinal()-1), 0, 1, 0);
		UtilModels.renderModel(ModelsStock.minelokReverse);
		GL11.glPopMatrix();
		// render regulator
		GL11.glPushMatrix();
		GL11.glTranslated(0.40625, 1.125, -0.875); // position on body
		// The stock must implement IRegulatorD2. Each ordinal step turns the handle -15 degrees,
		// so ordinal 0 stays at rest and ordinal 1 gives -15.
		GL11.glRotatef(-15*((IRegulatorD2) stock).getRegulator().ordinal(), 0, 1, 0);
		UtilModels.renderModel(ModelsStock.minelokRegulator);
		GL11.glPopMatrix();
		// render brake
		GL11.glPushMatrix();
		GL11.glTranslated(-0.3125, 1.1875, -0.75); // position on body
		UtilModels.renderModel(ModelsStock.minelokBrake);
		GL11.glPopMatrix();
		
		
		// This pop closes the push made after the texture bind and restores the caller's matrix.
		GL11.glPopMatrix();
		
	}

	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return new ResourceLocation("row:stock/kof/body");
	}

}
