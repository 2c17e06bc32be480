/*
 * Draws the flatbed car from shared models in the block texture atlas. The whole car lies inside
 * one pushed matrix: it is moved to the render offset, turned by 180 minus yaw and tilted by
 * negative pitch, then lowered by bodyOffset plus 0.375.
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
 * Renders the flatbed car
 */
public class RenderFlatbed extends RenderStock {
	
	public RenderFlatbed(RenderManager renderManagerIn) {
		super(renderManagerIn);
	}
	
	@Override
	void render(RollingStock stock, float offX, float offY, float offZ, float yaw, float pitch, float pt) {
		GL11.glPushMatrix();
		GL11.glTranslated(offX, offY, offZ);
		GL11.glRotatef(180F - yaw, 0, 1, 0);
		GL11.glRotatef(-pitch, 1, 0, 0);
		
		// The extra 0.375 matches the height at which the wheelsets are placed further down.
		GL11.glTranslatef(0, -stock.bodyOffset - 0.375f, 0);
		
		this.func_110776_a(TextureMap.field_110575_b);
		
		UtilModels.renderModel(ModelsStock.flatbedBody);
		UtilModels.renderModel(ModelsStock.flatbedDoorsClosed);
		
		GL11.glPushMatrix();
		GL11.glTranslated(0, 0.375, 1.375);
		// Index 1 spins the wheelset at +1.375 on z and index 0 the one at -1.375. Each sits in
		// its own pushed matrix, so its spin does not reach the other parts.
		GL11.glRotatef(-stock.wheelAngle[1], 1, 0, 0);
		UtilModels.renderModel(ModelsStock.wheelset12);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glTranslated(0, 0.375, -1.375);
		GL11.glRotatef(-stock.wheelAngle[0], 1, 0, 0);
		UtilModels.renderModel(ModelsStock.wheelset12);
		GL11.glPopMatrix();
		
		// Called before the outer pop, so the couplers follow the car's yaw, pitch and height.
		this.renderCouplers(stock, false);
		
		GL11.glPopMatrix();
	}
	
	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return new ResourceLocation("row:stock/flatbed/body");
	}
}
