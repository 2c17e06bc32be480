/*
 * Static helpers that draw rolling stock parts with legacy GL11 matrix calls. The drawing helpers
 * push the matrix, translate to a pivot, optionally rotate, render a baked model through
 * UtilModels and pop, so the caller's transform is left unchanged. The slide and axis shorthands
 * funnel into doStatic and the float doRotary. The brake, truck and drive methods first derive
 * angles from stock state, and doDrive nests matrices so rods inherit the driving wheel's
 * transform.
 */
package net.valnelix.row.stock.client;

import javax.vecmath.Vector2f;
import javax.vecmath.Vector3f;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.valnelix.row.common.client.util.UtilModels;
import net.valnelix.row.common.math.UtilMath;
import net.valnelix.row.common.math.rota.RotaVec;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.core.plugin.IBrakeScrew;
import net.valnelix.row.stock.core.roller.RollerFrame2A;
import net.valnelix.row.stock.core.roller.RollerFrame2T2A;
import net.valnelix.row.stock.core.valvegear.Valvegear;

import org.lwjgl.opengl.GL11;

public class UtilRenderStock {

	public static void doStatic(float ox, float oy, float oz, IBakedModel model)
	{
		GL11.glPushMatrix();
		GL11.glTranslated(ox, oy, oz);
		UtilModels.renderModel(model);
		GL11.glPopMatrix();
	}
	
	
	/**
	 * Shifts the model by amp along (ax, ay, az); e.g. axis (0, 0, 1) with amp 0.5 draws at oz +
	 * 0.5. The axis is not normalised, so its length also scales the offset.
	 */
	public static void doSlide(float ox, float oy, float oz, float ax, float ay, float az, float amp, IBakedModel model)
	{
		doStatic(ox + amp*ax, oy + amp*ay, oz + amp*az, model);
	}
	
	
	public static void doRotary(Vector3f origin, Vector3f direction, float degree, IBakedModel model)
	{
		doRotary(origin.x, origin.y, origin.z, direction.x, direction.y, direction.z, degree, model);
	}
	/**
	 * The three shorthands rotate about x (side), y (vertical) and z (front).
	 */
	public static void doRotarySide(float ox, float oy, float oz, float degree, IBakedModel model)
	{
		doRotary(ox, oy, oz, 1, 0, 0, degree, model);
	}
	public static void doRotaryVertical(float ox, float oy, float oz, float degree, IBakedModel model)
	{
		doRotary(ox, oy, oz, 0, 1, 0, degree, model);
	}
	public static void doRotaryFront(float ox, float oy, float oz, float degree, IBakedModel model)
	{
		doRotary(ox, oy, oz, 0, 0, 1, degree, model);
	}
	public static void doRotary(float ox, float oy, float oz, float ax, float ay, float az, float degree, IBakedModel model)
	{
		GL11.glPushMatrix();
		// Translating before rotating makes the model turn about its own local origin placed at
		// (ox, oy, oz), not about the world origin.
		GL11.glTranslated(ox, oy, oz);
		GL11.glRotatef(degree, ax, ay, az);
		UtilModels.renderModel(model);
		GL11.glPopMatrix();
	}
	
	
	public static void doBrakeScrewHandle(IBrakeScrew brake, float ox, float oy, float oz, IBakedModel mHandle, float partial)
	{
		// One full brake travel turns the handle its number of revolutions; e.g. a percentile of
		// 0.5 with 4 revolutions gives -720 degrees.
		doRotaryVertical(ox, oy, oz, -360*brake.getBrakeScrewPercentilePartial(partial)*brake.getBrakeScrewRevolutions(), mHandle);
	}
	public static void doBrakeScrewHook(IBrakeScrew brake, float ox, float oy, float oz, float xJoint, float yJoint, IBakedModel mHook, float rStrap, IBakedModel mStrap, float partial)
	{
		// Geometry
		float rHook = (float) Math.hypot(xJoint, yJoint);
		// rHook and aHook are the rest radius and angle from the pivot to the strap joint; e.g.
		// joint (3, 4) gives rHook 5 and about 53.13 degrees, later subtracted so the hook turns
		// relative to its rest pose.
		float aHook = (float) Math.atan2(yJoint, xJoint);
		float dHook = (float) Math.toDegrees(aHook);
		
		// The strap's free end sits rStrap above the joint and rises by the stroke times the
		// interpolated percentile.
		float y = yJoint + rStrap + brake.getBrakeScrewPercentilePartial(partial)*brake.getBrakeScrewStroke();
		float r = (float) Math.hypot(xJoint, y);
		float a = (float) Math.atan2(y, xJoint);
		// Law of cosines in the triangle pivot, joint, strap end (sides rHook, rStrap, r) gives
		// the angle at the pivot, offset from the end's bearing a; signum(xJoint) picks the elbow
		// side so joints on either side mirror.
		float g1 = (float) (a - Math.signum(xJoint)*Math.acos((r*r + rHook*rHook - rStrap*rStrap)/(2*r*rHook)));
		float d1 = (float) Math.toDegrees(g1);
		float g2 = (float) Math.PI/2 - a;
		// The strap's tilt is the law-of-cosines angle at its end less g2, the complement of a.
		float g3 = Math.signum(xJoint)*(float) (Math.acos((r*r + rStrap*rStrap - rHook*rHook)/(2*r*rStrap))) - g2;
		float d3 = (float) Math.toDegrees(g3);
		
		GL11.glPushMatrix();
		// The strap is anchored at its moving end, with the joint's horizontal offset mapped onto
		// -z.
		GL11.glTranslated(ox, oy+y, oz-xJoint);
		GL11.glRotatef(d3, 1, 0, 0);
		UtilModels.renderModel(mStrap);
		GL11.glPopMatrix();
		
		GL11.glPushMatrix();
		GL11.glTranslated(ox, oy, oz);
		GL11.glRotatef((d1 - dHook)%360, 1, 0, 0);
		UtilModels.renderModel(mHook);
		GL11.glPopMatrix();
	}
	
	
	public static void doWheelset(RotaVec position, float angle, IBakedModel model)
	{
		GL11.glPushMatrix();
		GL11.glTranslated(0.0F, 0.0F, position.getRelZIn());
		GL11.glRotatef(angle, 1.0F, 0.0F, 0.0F);
		UtilModels.renderModel(model);
		GL11.glPopMatrix();
	}
	
	
	public static void doTruck(RollingStock stock, boolean isFront, float wheelsetAngle, float partial, IBakedModel modelTruck, IBakedModel modelWheelset)
	{
		// The stock's frame must be a RollerFrame2T2A, or the cast throws ClassCastException.
		RollerFrame2T2A frame = (RollerFrame2T2A) stock.getFrame();
		RollerFrame2A truck = isFront ? frame.truckFront : frame.truckRear;
		
		GL11.glPushMatrix();
		UtilModels.translateWOrig(truck, stock, partial);
		// Yaw and pitch are interpolated between previous and current tick by partial, yaw
		// negated; both wheelsets are drawn inside this matrix so they follow the truck.
		GL11.glRotatef(-UtilMath.inpDeg(truck.azimuth, truck.azimuthPrev, partial), 0F, 1F, 0F);
		GL11.glRotatef(UtilMath.inpDeg(truck.zenith, truck.zenithPrev, partial), 1F, 0F, 0F);
		UtilModels.renderModel(modelTruck);
		doWheelset(truck.axleFrontPos, wheelsetAngle, modelWheelset);
		doWheelset(truck.axleRearPos, wheelsetAngle, modelWheelset);
		GL11.glPopMatrix();
	}
	
	
	public static void doDrive(Valvegear gear, float w, float[] sWl, IBakedModel mDrive, IBakedModel mWl, IBakedModel mSiderod, float wSiderod, IBakedModel mConrod, float wConrod, IBakedModel mPiston)
	{
		float wRad = (float) Math.toRadians(w);
		// Rod angularity is asin(rCrank/lConrod * sin(crank angle + incline)); e.g. a ratio of
		// 0.25 at 90 degrees gives about 14.48. The second crank leads by a quarter turn.
		float c1 = (float) Math.toDegrees(Math.asin(gear.rCrank/gear.lConrod*Math.sin(wRad + gear.iCylinderRad)));
		float c2 = (float) Math.toDegrees(Math.asin(gear.rCrank/gear.lConrod*Math.sin(wRad + gear.iCylinderRad + Math.PI/2)));
		
		GL11.glPushMatrix();
		// sWl[0] positions the driving wheelset, so sWl needs at least one element.
		GL11.glTranslated(0, 0, sWl[0]);
		GL11.glRotatef(w, 1.0F, 0.0F, 0.0F);
		UtilModels.renderModel(mDrive);
		// First cylinder
		GL11.glPushMatrix();
		// The crank pin lies rCrank off the axle in the rotated frame, so it orbits with the
		// wheel; rotating back by -w keeps the siderod level.
		GL11.glTranslated(-wSiderod, 0, -gear.rCrank);
		GL11.glRotatef(-w, 1.0F, 0.0F, 0.0F);
		UtilModels.renderModel(mSiderod);
		GL11.glTranslated(-wConrod, 0, 0);
		GL11.glRotatef(-gear.iCylinder + c1, 1.0F, 0.0F, 0.0F);
		UtilModels.renderModel(mConrod);
		GL11.glTranslated(0, 0, gear.lConrod);
		// Undoing c1 after moving lConrod along the rod leaves the piston on the cylinder incline.
		GL11.glRotatef(-c1, 1.0F, 0.0F, 0.0F);
		UtilModels.renderModel(mPiston);
		GL11.glPopMatrix();
		// Second cylinder
		GL11.glPushMatrix();
		
		// This pin sits on y instead of -z, a quarter turn from the first to match the PI/2 in c2,
		// and on the opposite side.
		GL11.glTranslated(wSiderod, gear.rCrank, 0);
		GL11.glRotatef(-w, 1.0F, 0.0F, 0.0F);
		UtilModels.renderModel(mSiderod);
		GL11.glTranslated(wConrod, 0, 0);
		GL11.glRotatef(-gear.iCylinder + c2, 1.0F, 0.0F, 0.0F);
		UtilModels.renderModel(mConrod);
		GL11.glTranslated(0, 0, gear.lConrod);
		GL11.glRotatef(-c2, 1.0F, 0.0F, 0.0F);
		UtilModels.renderModel(mPiston);
		GL11.glPopMatrix();
		GL11.glPopMatrix();
		// Remaining wheelsets
		
		for(int i = 1; i<sWl.length; i++)
		{
			GL11.glPushMatrix();
			// Coupled wheelsets only turn with the driver at their own z offsets.
			GL11.glTranslated(0, 0, sWl[i]);
			GL11.glRotatef(w, 1.0F, 0.0F, 0.0F);
			UtilModels.renderModel(mWl);
			GL11.glPopMatrix();
		}
	}
	
	
	
	private Vector2f rot(Vector2f origin, float radius, float radian)
	{
		// Returns the point radius away from origin at angle radian.
		return new Vector2f((float) (origin.x + radius*Math.cos(radian)), (float) (origin.y + radius*Math.sin(radian)));
	}
	
	
	
	private void doLink(IBakedModel model, Vector2f origin, float depth, float degree)
	{
		GL11.glPushMatrix();
		// The 2D point maps onto the z-y plane with depth along x.
		GL11.glTranslated(depth, origin.y, origin.x);
		GL11.glRotatef(degree, 1.0F, 0.0F, 0.0F);
		UtilModels.renderModel(model);
		GL11.glPopMatrix();
	}
}
