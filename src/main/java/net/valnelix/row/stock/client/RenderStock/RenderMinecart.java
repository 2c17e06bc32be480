/*
 * Draws the minecart. Unlike the cars, it turns by negative yaw and positive pitch with no
 * 180-degree offset, and it is lowered by bodyOffset alone. The frame is drawn at the origin and
 * the body is raised 0.78125. Two wheelsets at ±0.4375 on z spin by positive wheelAngle, and no
 * couplers are drawn.
 */
package net.valnelix.row.stock.client.RenderStock;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.valnelix.row.common.client.util.UtilModels;
import net.valnelix.row.stock.client.ModelsStock;
import net.valnelix.row.stock.core.RollingStock;

import org.lwjgl.opengl.GL11;

/**
 * Renders the minecart
 */
public class RenderMinecart extends RenderStock {
	
	public RenderMinecart(RenderManager manager) {
		super(manager);
	}
	
	@Override
	void render(RollingStock stock, float offX, float offY, float offZ, float yaw, float pitch, float pt) {
		GL11.glPushMatrix();
		GL11.glTranslated(offX, offY, offZ);
		GL11.glRotatef(-yaw, 0, 1, 0);
		GL11.glRotatef(pitch, 1, 0, 0);
		
		GL11.glTranslatef(0, -stock.bodyOffset, 0);
		
		this.func_110776_a(TextureMap.field_110575_b);
		
		UtilModels.renderModel(ModelsStock.minecartFrame);
		GL11.glPushMatrix();
		GL11.glTranslated(0, 0.78125, 0);
		UtilModels.renderModel(ModelsStock.minecartBody);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glTranslated(0, 0, 0.4375);
		// The sign here is positive, the reverse of the cars, to match the yaw and pitch signs
		// chosen above.
		GL11.glRotatef(stock.wheelAngle[1], 1, 0, 0);
		UtilModels.renderModel(ModelsStock.minecartWheelset);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glTranslated(0, 0, -0.4375);
		GL11.glRotatef(stock.wheelAngle[0], 1, 0, 0);
		UtilModels.renderModel(ModelsStock.minecartWheelset);
		GL11.glPopMatrix();
		
		GL11.glPopMatrix();
	}
	
	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return new ResourceLocation("row:stock/flatbed/body");
	}
}
