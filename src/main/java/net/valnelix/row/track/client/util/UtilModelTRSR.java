package net.valnelix.row.track.client.util;

import com.google.common.collect.Lists;

import javax.vecmath.Quat4f;
import javax.vecmath.Vector3f;

import net.minecraftforge.client.model.obj.OBJModel;
import net.minecraftforge.common.model.IModelState;
import net.minecraftforge.common.model.TRSRTransformation;

/**
 * Each state helper wraps one TRSRTransformation, filled as translation, left rotation, scale,
 * right rotation. It sits in an OBJ state whose one visible group key is "OBJModel.Group.All.Key".
 * The method name lists the filled slots, and the rest are passed as null.
 */
public class UtilModelTRSR
{
	/**
	 * Quick and dirty way to give "p" states
	 */
	public static IModelState st()
	{
		return new OBJModel.OBJState(Lists.newArrayList("OBJModel.Group.All.Key"), true,
				new TRSRTransformation(null, null, null, null));
	}

	/**
	 * Quick and dirty way to give "p" states
	 */
	public static IModelState stateT(final Vector3f t)
	{
		return new OBJModel.OBJState(Lists.newArrayList("OBJModel.Group.All.Key"), true,
				new TRSRTransformation(t, null, null, null));
	}

	/**
	 * Quick and dirty way to give "p" states
	 */
	public static IModelState stateTR(final Vector3f t, final Quat4f rot)
	{
		return new OBJModel.OBJState(Lists.newArrayList("OBJModel.Group.All.Key"), true,
				new TRSRTransformation(t, rot, null, null));
	}

	/**
	 * Quick and dirty way to give "p" states
	 */
	public static IModelState stateTRS(final Vector3f t, final Quat4f rot, final Vector3f s)
	{
		return new OBJModel.OBJState(Lists.newArrayList("OBJModel.Group.All.Key"), true,
				new TRSRTransformation(t, rot, s, null));
	}

	/**
	 * Quick and dirty way to give "p" states
	 */
	public static IModelState stateTRSR(final Vector3f t, final Quat4f rotA, final Vector3f s,
			final Quat4f rotB)
	{
		return new OBJModel.OBJState(Lists.newArrayList("OBJModel.Group.All.Key"), true,
				new TRSRTransformation(t,rotA, s,rotB));
	}

	/**
	 * Quick and dirty way to give "p" states
	 */
	public static IModelState stateTS(final Vector3f t, final Vector3f s)
	{
		return new OBJModel.OBJState(Lists.newArrayList("OBJModel.Group.All.Key"), true,
				new TRSRTransformation(t, null, s, null));
	}

	/**
	 * Quick and dirty way to give "p" states
	 */
	public static IModelState stateTSR(final Vector3f t, final Vector3f s, final Quat4f rotB)
	{
		return new OBJModel.OBJState(Lists.newArrayList("OBJModel.Group.All.Key"), true,
				new TRSRTransformation(t, null, s, rotB));
	}

	/**
	 * Quick and dirty way to give "p" states
	 */
	public static IModelState stateR(final Quat4f rot)
	{
		return new OBJModel.OBJState(Lists.newArrayList("OBJModel.Group.All.Key"), true,
				new TRSRTransformation(null, rot, null, null));
	}

	/**
	 * Ternary vector method
	 */
	public static Vector3f tern(final float tx, final float ty, final float tz)
	{
		return new Vector3f(tx,ty,tz);
	}

	/**
	 * Combined rotation from azimuth, pitch and roll, all given in degrees.
	 */
	public static Quat4f rotAPR(final float azimuth, final float pitch, final float roll)
	{
		// Quaternions here are (x, y, z, w). Azimuth turns about -Y, pitch about +X and roll about
		// +Z. For example, azimuth 90 gives (0, -0.7071, 0, 0.7071).
		final Quat4f rotAzimuth	= new Quat4f(0.0f, (float) -Math.sin(Math.toRadians(azimuth)/2.0f), 0.0f, (float) Math.cos(Math.toRadians(azimuth)/2.0f));
		final Quat4f rotPitch	= new Quat4f((float) Math.sin(Math.toRadians(pitch)/2.0f), 0.0f, 0.0f, (float) Math.cos(Math.toRadians(pitch)/2.0f));
		final Quat4f rotRoll	= new Quat4f(0.0f, 0.0f, (float) Math.sin(Math.toRadians(roll)/2.0f), (float) Math.cos(Math.toRadians(roll)/2.0f));
		// mul sets this = this * q, so the result is A*P*R. Rotating a vector applies roll first,
		// then pitch, then azimuth.
		rotAzimuth.mul(rotPitch);
		rotAzimuth.mul(rotRoll);
		return rotAzimuth;
	}

	/**
	 * A rotation of degrees about an arbitrary vector or Vec3(X, Y, Z).
	 */
	public static Quat4f rot(final float x, final float y, final float z, final float degrees)
	{
		// The axis is used as given, so it must have length 1 or the quaternion is not a unit one.
		// The sign is +sin, so rot(1, 0, 0, d) equals rotX(-d).
		final float a	= (float) Math.sin(Math.toRadians(degrees)/2.0f);
		return new Quat4f(x*a, y*a, z*a, (float) Math.cos(Math.toRadians(degrees)/2.0f));
	}

	/**
	 * A rotation of degrees about the negative X axis.
	 */
	public static Quat4f rotX(final float degrees)
	{
		return new Quat4f(-1.0f*(float) Math.sin(Math.toRadians(degrees)/2.0f), 0.0f, 0.0f,(float) Math.cos(Math.toRadians(degrees)/2.0f));
	}

	/**
	 * A rotation of degrees about the negative Y axis.
	 */
	public static Quat4f rotY(final float degrees)
	{
		return new Quat4f(0.0f, -1.0f*(float) Math.sin(Math.toRadians(degrees)/2.0f), 0.0f, (float) Math.cos(Math.toRadians(degrees)/2.0f));
	}

	/**
	 * A rotation of degrees about the negative Z axis.
	 */
	public static Quat4f rotZ(final float degrees)
	{
		return new Quat4f(0.0f, 0.0f, -1.0f*(float) Math.sin(Math.toRadians(degrees)/2.0f), (float) Math.cos(Math.toRadians(degrees)/2.0f));
	}
}
