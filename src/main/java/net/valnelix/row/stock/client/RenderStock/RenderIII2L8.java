/*
 * Draws the III2L8 car with the same outer transform as the flatbed: offset, 180 minus yaw,
 * negative pitch, and a drop of bodyOffset plus 0.375. Doors and fences come in point-mirrored
 * pairs: one copy is placed at (x, z), and the other at (-x, -z) with a 180-degree turn about y.
 * That way, each single model serves both ends of the car.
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
 * Renders the III2L8 car
 */
public class RenderIII2L8 extends RenderStock {
	
	public RenderIII2L8(RenderManager renderManagerIn) {
		super(renderManagerIn);
	}
	
	@Override
	public void render(RollingStock stock, float offX, float offY, float offZ, float yaw, float pitch, float pt) {
		GL11.glPushMatrix();
		GL11.glTranslated(offX, offY, offZ);
		GL11.glRotatef(180F - yaw, 0, 1, 0);
		GL11.glRotatef(-pitch, 1, 0, 0);
		
		GL11.glTranslatef(0, -stock.bodyOffset - 0.375f, 0);
		
		this.func_110776_a(TextureMap.field_110575_b);
		
		UtilModels.renderModel(ModelsStock.III2L8Body);
		
		GL11.glPushMatrix();
		GL11.glTranslated(-0.375, 0, -2.875);
		GL11.glRotatef(-0, 0, 1, 0);
		UtilModels.renderModel(ModelsStock.III2L8Door);
		GL11.glPopMatrix();
		
		// Mirror of the door above: x and z both flip sign, and the 180-degree turn faces the
		// model the other way.
		GL11.glPushMatrix();
		GL11.glTranslated(0.375, 0, 2.875);
		GL11.glRotatef(180, 0, 1, 0);
		UtilModels.renderModel(ModelsStock.III2L8Door);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glTranslated(-0.9375, 0, -3.625);
		UtilModels.renderModel(ModelsStock.III2L8FenceLeft);
		GL11.glPopMatrix();
		
		// The left fence model at (0.9375, 3.625) turned 180 degrees lands on the side opposite
		// its first copy at (-0.9375, -3.625).
		GL11.glPushMatrix();
		GL11.glTranslated(0.9375, 0, 3.625);
		GL11.glRotatef(180, 0, 1, 0);
		UtilModels.renderModel(ModelsStock.III2L8FenceLeft);
		GL11.glPopMatrix();
		
		// The right fence follows the same pair rule: (-0.9375, 3.625) turned is the mirror of the
		// unturned copy at (0.9375, -3.625).
		GL11.glPushMatrix();
		GL11.glTranslated(-0.9375, 0, 3.625);
		GL11.glRotatef(180, 0, 1, 0);
		UtilModels.renderModel(ModelsStock.III2L8FenceRight);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glTranslated(0.9375, 0, -3.625);
		UtilModels.renderModel(ModelsStock.III2L8FenceRight);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		// These wheelsets sit at ±2 on z, wider apart than the flatbed's ±1.375. Index 1 again
		// drives the +z axle.
		GL11.glTranslated(0, 0.375, 2);
		GL11.glRotatef(-stock.wheelAngle[1], 1, 0, 0);
		UtilModels.renderModel(ModelsStock.wheelset12);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glTranslated(0, 0.375, -2);
		GL11.glRotatef(-stock.wheelAngle[0], 1, 0, 0);
		UtilModels.renderModel(ModelsStock.wheelset12);
		GL11.glPopMatrix();
		
		this.renderCouplers(stock, false);
		
		GL11.glPopMatrix();
	}
	
	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return new ResourceLocation("row:stock/iii2l8/body");
	}
}
