// Stand-in for LWJGL 2's GL11 written for this project from the mod's callers: drawing is plain, so every call does nothing; not the real class.
package org.lwjgl.opengl;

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

	public static void glEnable(int cap) {}
	public static void glDisable(int cap) {}
	public static void glLineWidth(float width) {}
	public static void glPointSize(float size) {}
	public static void glPushAttrib(int mask) {}
	public static void glPopAttrib() {}
	public static void glPushMatrix() {}
	public static void glPopMatrix() {}
	public static void glRotated(double angle, double x, double y, double z) {}
	public static void glRotatef(float angle, float x, float y, float z) {}
	public static void glScalef(float x, float y, float z) {}
	public static void glTranslated(double x, double y, double z) {}
	public static void glTranslatef(float x, float y, float z) {}
}
