/*
 * Draws the spinecar with two bogies that swivel and pitch on their own under one body. Each
 * bogie's heading is blended between its previous and current angle by the partial tick, then
 * applied relative to the body's own turn. The stock passed in must be a CarSpinecar.
 */
package net.valnelix.row.stock.client.RenderStock;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.valnelix.row.common.client.util.UtilModels;
import net.valnelix.row.stock.client.ModelsStock;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.fleet.car.CarSpinecar;

import org.lwjgl.opengl.GL11;

/**
 * Renders the spinecar with its two bogies
 */
public class RenderSpinecar extends RenderStock {
	
	public RenderSpinecar(RenderManager renderManagerIn) {
		super(renderManagerIn);
	}
	
	@Override
	public void render(RollingStock stockIn, float offX, float offY, float offZ, float yaw, float pitch, float pt) {
		CarSpinecar stock = (CarSpinecar)stockIn;
		// Each bogie angle is its previous value plus the func_76142_g-adjusted change scaled by
		// pt. At pt 0 it is the previous angle, and at pt 1 it reaches the current one.
		float yawF = stock.bogieFrontAnglePrev + (MathHelper.func_76142_g(stock.bogieFrontAngle - stock.bogieFrontAnglePrev) * pt);
		float yawR = stock.bogieRearAnglePrev + (MathHelper.func_76142_g(stock.bogieRearAngle - stock.bogieRearAnglePrev) * pt);
		
		GL11.glPushMatrix();
		GL11.glTranslated(offX, offY, offZ);
		GL11.glRotatef(-yaw, 0, 1, 0);
		GL11.glRotatef(pitch, 1, 0, 0);
		
		// The drop of bodyOffset plus 0.3125 matches the 0.3125 height at which the bogies are
		// placed below.
		GL11.glTranslatef(0, -stock.bodyOffset - 0.3125F, 0);
		
		this.func_110776_a(TextureMap.field_110575_b);
		
		UtilModels.renderModel(ModelsStock.spinecarBody);
		UtilModels.renderModel(ModelsStock.spinecarLogs);
		
		GL11.glPushMatrix();
		GL11.glTranslated(0, 0.3125, -1.9375);
		// The body has already turned by -yaw, so adding yaw back and turning by -yawR leaves the
		// rear bogie at -yawR in world terms. For example, with yaw 90 and yawR 100, the bogie
		// turns -10 degrees relative to the body.
		GL11.glRotatef(-yawR + yaw, 0, 1, 0);
		// Undoes the body pitch and then applies the rear truck's zenith, so the bogie follows its
		// own slope rather than the body's.
		GL11.glRotatef(-pitch + stock.frame.truckRear.zenith, 1, 0, 0);
		UtilModels.renderModel(ModelsStock.spinecarBogie);
		
		GL11.glPushMatrix();
		GL11.glTranslated(0, 0, 0.6875);
		// Both bogies reuse the same two wheel angles, so their wheels spin in step.
		GL11.glRotatef(stock.wheelAngle[0], 1, 0, 0);
		UtilModels.renderModel(ModelsStock.wheelset10);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glTranslated(0, 0, -0.6875);
		GL11.glRotatef(stock.wheelAngle[1], 1, 0, 0);
		UtilModels.renderModel(ModelsStock.wheelset10);
		GL11.glPopMatrix();
		
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		// The front bogie mirrors the rear at +1.9375 and uses yawF with the front truck's zenith.
		GL11.glTranslated(0, 0.3125, 1.9375);
		GL11.glRotatef(-yawF + yaw, 0, 1, 0);
		GL11.glRotatef(-pitch + stock.frame.truckFront.zenith, 1, 0, 0);
		UtilModels.renderModel(ModelsStock.spinecarBogie);
		
		GL11.glPushMatrix();
		GL11.glTranslated(0, 0, 0.6875);
		GL11.glRotatef(stock.wheelAngle[0], 1, 0, 0);
		UtilModels.renderModel(ModelsStock.wheelset10);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glTranslated(0, 0, -0.6875);
		GL11.glRotatef(stock.wheelAngle[1], 1, 0, 0);
		UtilModels.renderModel(ModelsStock.wheelset10);
		GL11.glPopMatrix();
		
		GL11.glPopMatrix();
		
		// Drawn after both bogie matrices are popped, so the couplers take only the body's
		// transform.
		this.renderCouplers(stock, false);
		
		GL11.glPopMatrix();
	}
	
	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return new ResourceLocation("row:stock/spinecar/body");
	}
}
