/*
 * Draws a two-truck tender in three steps: the body in frame orientation, then each truck at its
 * interpolated azimuth and zenith with two identical wheelsets, then the couplerLNPLink model at
 * each flagged end. The outer matrix holds the entity offset and the inner one the frame rotation.
 * Each truck and coupler pushes its own matrix, so none of them affects the next.
 */
package net.valnelix.row.stock.client.renderfleet;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.valnelix.row.common.client.util.UtilModels;
import net.valnelix.row.common.math.UtilMath;
import net.valnelix.row.stock.client.ModelsStock;
import net.valnelix.row.stock.client.RenderStock;
import net.valnelix.row.stock.client.UtilRenderStock;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.roller.RollerFrame2A;
import net.valnelix.row.stock.fleet.car.CarBrigadetender;

import org.lwjgl.opengl.GL11;

public class RenderBrigadetender extends RenderStock {

	public RenderBrigadetender(RenderManager renderManagerIn) {
		super(renderManagerIn);
	}
	
	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return new ResourceLocation("row:stock/spinecar/body");
	}
	
	@Override
	public void render(RollingStock stockIn, float x, float y, float z, float entityYaw, float entityPitch, float partialTicks) {
		// The cast throws ClassCastException for any other stock type.
		CarBrigadetender stock = (CarBrigadetender) stockIn;
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		func_110776_a(TextureMap.field_110575_b);

		// Body, trucks and couplers
		GL11.glPushMatrix();
		UtilModels.translateToRelIn(stock.frame.jointPos, -1F);
		GL11.glRotatef(-entityYaw, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(entityPitch, 1.0F, 0.0F, 0.0F);

		UtilModels.renderModel(ModelsStock.brigadetenderBody);

		doTruck(stock, entityYaw, entityPitch, true, stock.wheelAngle[0], partialTicks);
		doTruck(stock, entityYaw, entityPitch, false, stock.wheelAngle[1], partialTicks);

		// Factor 1 here against -1 above. The coupler offsets below start from this point in the
		// rotated axes.
		UtilModels.translateToRelIn(stock.frame.jointPos, 1);
		
		// Each end is drawn only when its flag is set. The position offset and then the link
		// offset are added within the rotated frame.
		if (stock.renderCouplerFront) {
			GL11.glPushMatrix();
			UtilModels.translateToRelIn(stock.couplerPosFront, 1);
			UtilModels.translateToRelIn(stock.couplerLinkFront, 1);
			UtilModels.renderModel(ModelsStock.couplerLNPLink);
			GL11.glPopMatrix();
		}
		if (stock.renderCouplerRear) {
			GL11.glPushMatrix();
			UtilModels.translateToRelIn(stock.couplerPosRear, 1);
			UtilModels.translateToRelIn(stock.couplerLinkRear, 1);
			// The rear link reuses the same model, turned 180° about Y so it faces the other way.
			GL11.glRotatef(180, 0, 1, 0);
			UtilModels.renderModel(ModelsStock.couplerLNPLink);
			GL11.glPopMatrix();
		}

		GL11.glPopMatrix();
		GL11.glPopMatrix();
	}

	/**
	 * Pitch is undone before yaw, which reverses render's frame rotation. The truck's own angles,
	 * taken from their current and previous values with partial, therefore start from
	 * world-aligned axes.
	 */
	private void doTruck(CarBrigadetender car, float frameYaw, float framePitch, boolean isFront, float wheelsetAngle,
			float partial) {
		RollerFrame2A truck = isFront ? car.frame.truckFront : car.frame.truckRear;
		GL11.glPushMatrix();
		// Translate to where truck joins frame
		UtilModels.translateToRelIn(isFront ? car.frame.jointFrontPos : car.frame.jointRearPos);
		GL11.glRotatef(-framePitch, 1, 0, 0);
		GL11.glRotatef(frameYaw, 0, 1, 0);

		GL11.glRotatef(-UtilMath.inpDeg(truck.azimuth, truck.azimuthPrev, partial), 0, 1, 0);
		GL11.glRotatef(+UtilMath.inpDeg(truck.zenith, truck.zenithPrev, partial), 1, 0, 0);

		UtilModels.translateToRelIn(truck.jointPos, -1F);

		UtilModels.renderModel(ModelsStock.brigadetenderTruck);
		// The front and rear axles share this truck's wheelset model and wheel angle.
		UtilRenderStock.doWheelset(truck.axleFrontPos, wheelsetAngle, ModelsStock.brigadetenderWheelset);
		UtilRenderStock.doWheelset(truck.axleRearPos, wheelsetAngle, ModelsStock.brigadetenderWheelset);

		GL11.glPopMatrix();
	}
}
