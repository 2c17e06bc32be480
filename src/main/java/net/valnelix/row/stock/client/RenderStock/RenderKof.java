/*
 * Draws the Kof locomotive, posing its reverse lever and regulator from the stock's current
 * control settings. The stock passed in must also implement ReverseD3 and RegulatorD5, or the
 * casts throw a ClassCastException. Each control is drawn in its own pushed matrix about its pivot
 * point, followed by the body, two wheelsets and the couplers. All of these sit inside the same
 * offset, yaw and pitch transform used by the other cars.
 */
package net.valnelix.row.stock.client.RenderStock;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.valnelix.row.common.client.util.UtilModels;
import net.valnelix.row.stock.client.ModelsStock;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.plugin.RegulatorD5;
import net.valnelix.row.stock.core.plugin.ReverseD3;

import org.lwjgl.opengl.GL11;

/**
 * Renders the Kof locomotive
 */
public class RenderKof extends RenderStock {
	
	public RenderKof(RenderManager renderManagerIn) {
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
		
		GL11.glPushMatrix();
		GL11.glTranslated(0, 1.8125, 0.71875);
		// The angle is -45 times (ordinal - 1). Ordinal 0 tilts the lever +45 degrees about x,
		// ordinal 1 leaves it upright, and ordinal 2 tilts it -45 degrees.
		GL11.glRotatef(-45F * (((ReverseD3)stock).getReverse().ordinal() - 1), 1, 0, 0);
		UtilModels.renderModel(ModelsStock.KofReverse);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glTranslated(-0.25, 0, 0.6875);
		// Turns 20 degrees per regulator step about y, around the pivot at (-0.25, 0, 0.6875). For
		// example, ordinal 3 gives -60 degrees.
		GL11.glRotatef(-20F * ((RegulatorD5)stock).getRegulator().ordinal(), 0, 1, 0);
		UtilModels.renderModel(ModelsStock.KofRegulator);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glTranslated(1.125, 0, 0.625);
		// The brake and horn are only translated, never rotated, so they do not move with any
		// state.
		UtilModels.renderModel(ModelsStock.KofBrake);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glTranslated(0, 1.625, 0.75);
		UtilModels.renderModel(ModelsStock.KofHorn);
		GL11.glPopMatrix();
		
		UtilModels.renderModel(ModelsStock.KofBody);
		
		GL11.glPushMatrix();
		// The wheelsets sit at ±1.125 on z. wheelAngle[1] drives the front one, as in the other
		// cars.
		GL11.glTranslated(0, 0.375, 1.125);
		GL11.glRotatef(-stock.wheelAngle[1], 1, 0, 0);
		UtilModels.renderModel(ModelsStock.wheelset12);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glTranslated(0, 0.375, -1.125);
		GL11.glRotatef(-stock.wheelAngle[0], 1, 0, 0);
		UtilModels.renderModel(ModelsStock.wheelset12);
		GL11.glPopMatrix();
		
		this.renderCouplers(stock, false);
		
		GL11.glPopMatrix();
	}
	
	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return new ResourceLocation("row:stock/kof/body");
	}
}
