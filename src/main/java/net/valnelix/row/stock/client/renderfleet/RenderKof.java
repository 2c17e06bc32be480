/*
 * Draws the Kof locomotive with legacy OpenGL matrix calls. render sets up one transform for the
 * whole vehicle, then draws each part inside its own push/pop pair so that part's offset and
 * rotation don't carry into the next part. The reverse lever and regulator turn by their current
 * enum ordinal, and the two wheelsets turn by the stock's wheel angles. Every push is matched by a
 * pop, so the caller's matrix stack is left as it was found.
 */
package net.valnelix.row.stock.client.renderfleet;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.valnelix.row.common.client.util.UtilModels;
import net.valnelix.row.stock.client.ModelsStock;
import net.valnelix.row.stock.client.RenderStock;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.plugin.IRegulatorD5;
import net.valnelix.row.stock.core.plugin.IReverseD3;

import org.lwjgl.opengl.GL11;

public class RenderKof extends RenderStock {

	public RenderKof(RenderManager renderManagerIn) {
		super(renderManagerIn);
	}

	@Override
	public void render(RollingStock stock, float x, float y, float z, float yaw, float pitch, float partialTicks) {
		
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		// Yaw is applied as 180 minus yaw, half a turn beyond the minecart renderer's plain
		// negated yaw, and the extra 0.375 below frame2stockOffset lowers this model further.
		GL11.glRotatef(180 - yaw, 0, 1, 0);
		GL11.glRotatef(-pitch, 1, 0, 0);
		GL11.glTranslatef(0, -stock.frame2stockOffset - 0.375f, 0);
		this.func_110776_a(TextureMap.field_110575_b); // bind atlas texture
		
		// Reverse lever
		GL11.glPushMatrix();
		{
			GL11.glTranslated(0, 1.8125, 0.71875); // position on body
			// The stock must implement IReverseD3 or the cast throws. Ordinal 1 leaves the lever
			// at 0 degrees, ordinal 0 tilts it +45 and ordinal 2 tilts it -45 about the X axis.
			GL11.glRotatef(-45 * (((IReverseD3) stock).getReverse().ordinal() - 1), 1, 0, 0);
			UtilModels.renderModel(ModelsStock.KofReverse);
		}
		GL11.glPopMatrix();
		
		// Regulator
		GL11.glPushMatrix();
		{
			GL11.glTranslated(-0.25, 0, 0.6875); // position on body
			// The stock must implement IReverseD3's sibling IRegulatorD5 here. Each ordinal step
			// turns the handle 20 degrees about the vertical axis, so ordinal 3 gives -60.
			GL11.glRotatef(-20 * ((IRegulatorD5) stock).getRegulator().ordinal(), 0, 1, 0);
			UtilModels.renderModel(ModelsStock.KofRegulator);
		}
		GL11.glPopMatrix();
		
		// Brake handle
		GL11.glPushMatrix();
		{
			GL11.glTranslated(1.125, 0, 0.625); // position on body
			UtilModels.renderModel(ModelsStock.KofBrake);
		}
		GL11.glPopMatrix();
		
		// Horn
		GL11.glPushMatrix();
		{
			GL11.glTranslated(0, 1.625, 0.75); // position on body
			UtilModels.renderModel(ModelsStock.KofHorn);
		}
		GL11.glPopMatrix();
		
		// Body
		UtilModels.renderModel(ModelsStock.KofBody);
		
		// Front wheelset
		GL11.glPushMatrix();
		{
			GL11.glTranslated(0, 0.375, 1.125); // position on body
			// The front axle reads wheelAngle[1] and the rear reads wheelAngle[0]. Both are
			// negated, the opposite sign to the minecart renderer.
			GL11.glRotatef(-stock.wheelAngle[1], 1, 0, 0); // wheel rotation
			UtilModels.renderModel(ModelsStock.wheelset12);
		}
		GL11.glPopMatrix();
		
		// Rear wheelset
		GL11.glPushMatrix();
		{
			GL11.glTranslated(0, 0.375, -1.125); // position on body
			GL11.glRotatef(-stock.wheelAngle[0], 1, 0, 0); // wheel rotation
			UtilModels.renderModel(ModelsStock.wheelset12);
		}
		GL11.glPopMatrix();

		// Couplers
		renderCouplers(stock, false, false, 0);
		
		// Finish
		GL11.glPopMatrix();
		
	}
	
	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return new ResourceLocation("row:stock/kof/body");
	}

}
