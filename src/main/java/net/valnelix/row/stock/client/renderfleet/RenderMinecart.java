/*
 * Draws a minecart-style wagon. One outer matrix carries the position, negated yaw, pitch and the
 * frame2stockOffset drop, and the frame, the raised body and two wheelsets are drawn inside it.
 * The atlas texture is bound once before any model, so all parts use it.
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

import org.lwjgl.opengl.GL11;

public class RenderMinecart extends RenderStock {
	
	public RenderMinecart(RenderManager manager) {
		super(manager);
	}

	@Override
	public void render(RollingStock stock, float x, float y, float z, float yaw, float pitch, float partialTicks) {
		
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		GL11.glRotatef(-yaw, 0, 1, 0);
		GL11.glRotatef(pitch, 1, 0, 0);
		GL11.glTranslatef(0, -stock.frame2stockOffset, 0);
		this.func_110776_a(TextureMap.field_110575_b);
		
		// Frame
		UtilModels.renderModel(ModelsStock.minecartFrame);
		
		// Body
		GL11.glPushMatrix();
		{
			// The body sits 0.78125 above the frame origin. Its own push/pop keeps this lift off
			// the wheelsets that follow.
			GL11.glTranslated(0, 0.78125, 0); // position on body
			UtilModels.renderModel(ModelsStock.minecartBody);
		}
		GL11.glPopMatrix();
		
		// Front wheelset
		GL11.glPushMatrix();
		{
			GL11.glTranslated(0, 0, 0.4375); // position on body
			// The wheelsets sit 0.4375 ahead of and behind the centre. The front takes
			// wheelAngle[1] and the rear takes wheelAngle[0], both applied without negation.
			GL11.glRotatef(stock.wheelAngle[1], 1, 0, 0); // wheel rotation
			UtilModels.renderModel(ModelsStock.minecartWheelset);
		}
		GL11.glPopMatrix();
		
		// Rear wheelset
		GL11.glPushMatrix();
		{
			GL11.glTranslated(0, 0, -0.4375); // position on body
			GL11.glRotatef(stock.wheelAngle[0], 1, 0, 0); // wheel rotation
			UtilModels.renderModel(ModelsStock.minecartWheelset);
		}
		GL11.glPopMatrix();

		// This pop balances the opening push and restores the caller's matrix.
		GL11.glPopMatrix();
		
	}
	
	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return new ResourceLocation("row:stock/flatbed/body");
	}

}
