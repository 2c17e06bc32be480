/*
 * Draws a two-truck car in three steps: the body models in frame orientation, then each truck at
 * its own interpolated azimuth and zenith with two wheelsets, then couplers. The outer matrix
 * holds the entity offset and the inner one the frame rotation. doTruck pushes its own matrix, so
 * each truck starts from the frame state.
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
import net.valnelix.row.stock.fleet.car.CarBoxcar;

import org.lwjgl.opengl.GL11;

public class RenderBoxcar extends RenderStock {

	public RenderBoxcar(RenderManager renderManagerIn) {
		super(renderManagerIn);
	}
	
	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return new ResourceLocation("row:stock/spinecar/body");
	}
	
	@Override
	public void render(RollingStock stockIn, float x, float y, float z, float entityYaw, float entityPitch, float partialTicks) {
		// The cast throws ClassCastException if this renderer is given any other stock type.
		CarBoxcar stock = (CarBoxcar) stockIn;
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		func_110776_a(TextureMap.field_110575_b);

		// Body, trucks and couplers
		GL11.glPushMatrix();
		// The frame's jointPos is applied with factor -1 before the rotations, so this offset is
		// in unrotated axes.
		UtilModels.translateToRelIn(stock.frame.jointPos, -1F);
		GL11.glRotatef(-entityYaw, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(entityPitch, 1.0F, 0.0F, 0.0F);

		UtilModels.renderModel(ModelsStock.boxcarBody1);
		UtilModels.renderModel(ModelsStock.boxcarBody2);

		doTruck(stock, entityYaw, entityPitch, true, stock.wheelAngle[0], partialTicks);
		doTruck(stock, entityYaw, entityPitch, false, stock.wheelAngle[1], partialTicks);
		
		renderCouplers(stock, false, true, -0.3125f);

		GL11.glPopMatrix();
		GL11.glPopMatrix();
	}

	/**
	 * Undoes the frame's pitch and then its yaw, the reverse of render's order, so the orientation
	 * is world-aligned at the joint. The truck's own azimuth and zenith then apply from there,
	 * taken from their current and previous values with partial.
	 */
	private void doTruck(CarBoxcar car, float frameYaw, float framePitch, boolean isFront, float wheelsetAngle,
			float partial) {
		RollerFrame2A truck = isFront ? car.frame.truckFront : car.frame.truckRear;
		GL11.glPushMatrix();
		// Translate to where truck joins frame
		UtilModels.translateToRelIn(isFront ? car.frame.jointFrontPos : car.frame.jointRearPos);
		GL11.glRotatef(-framePitch, 1, 0, 0);
		GL11.glRotatef(frameYaw, 0, 1, 0);

		GL11.glRotatef(-UtilMath.inpDeg(truck.azimuth, truck.azimuthPrev, partial), 0, 1, 0);
		GL11.glRotatef(+UtilMath.inpDeg(truck.zenith, truck.zenithPrev, partial), 1, 0, 0);

		// The truck's jointPos is applied with factor -1 after the truck's rotations, so this
		// shift follows the truck's own orientation.
		UtilModels.translateToRelIn(truck.jointPos, -1F);

		UtilModels.renderModel(ModelsStock.spinecarTruck);

		// Draw wheels
		UtilRenderStock.doWheelset(truck.axleFrontPos, wheelsetAngle, ModelsStock.wheelset10);

		UtilRenderStock.doWheelset(truck.axleRearPos, wheelsetAngle, ModelsStock.wheelset10);

		GL11.glPopMatrix();
	}
}
