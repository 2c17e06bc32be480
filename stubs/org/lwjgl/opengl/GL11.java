// Stand-in for LWJGL 2's GL11 written for this project from the mod's callers: drawing is plain, so only the model-view matrix stack is kept and every other call does nothing; not the real class.
package org.lwjgl.opengl;

import java.util.ArrayDeque;
import java.util.Deque;

import javax.vecmath.AxisAngle4d;
import javax.vecmath.Matrix4d;
import javax.vecmath.Vector3d;

public class GL11 {
	public static final int GL_POINTS = 0x0;
	public static final int GL_LINES = 0x1;
	public static final int GL_POINT_SMOOTH = 0xB10;
	public static final int GL_CULL_FACE = 0xB44;
	public static final int GL_LIGHTING = 0xB50;
	public static final int GL_TEXTURE_2D = 0xDE1;
	public static final int GL_FLAT = 0x1D00;
	public static final int GL_SMOOTH = 0x1D01;
	public static final int GL_ALL_ATTRIB_BITS = 0xFFFFF;

	/** The model-view matrix, and the ones pushed under it. */
	public static Matrix4d matrix = identity();
	private static final Deque<Matrix4d> stack = new ArrayDeque<>();

	public static void glEnable(int cap) {}
	public static void glDisable(int cap) {}
	public static void glLineWidth(float width) {}
	public static void glPointSize(float size) {}
	public static void glPushAttrib(int mask) {}
	public static void glPopAttrib() {}

	public static void glPushMatrix() {
		stack.push(new Matrix4d(matrix));
	}

	/** Popping an empty stack is an error GL ignores. */
	public static void glPopMatrix() {
		if (!stack.isEmpty()) matrix = stack.pop();
	}

	public static void glRotated(double angle, double x, double y, double z) {
		Matrix4d m = new Matrix4d();
		m.set(new AxisAngle4d(x, y, z, Math.toRadians(angle)));
		matrix.mul(m);
	}

	public static void glRotatef(float angle, float x, float y, float z) {
		glRotated(angle, x, y, z);
	}

	public static void glScalef(float x, float y, float z) {
		Matrix4d m = identity();
		m.m00 = x;
		m.m11 = y;
		m.m22 = z;
		matrix.mul(m);
	}

	public static void glTranslated(double x, double y, double z) {
		Matrix4d m = identity();
		m.setTranslation(new Vector3d(x, y, z));
		matrix.mul(m);
	}

	public static void glTranslatef(float x, float y, float z) {
		glTranslated(x, y, z);
	}

	/** The host starts each frame from the identity with nothing pushed. */
	public static void reset() {
		matrix = identity();
		stack.clear();
	}

	private static Matrix4d identity() {
		Matrix4d m = new Matrix4d();
		m.setIdentity();
		return m;
	}
}
