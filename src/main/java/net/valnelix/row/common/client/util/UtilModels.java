/*
 * Client-side static helpers for three jobs: loading, retexturing, baking and drawing models;
 * moving the GL matrix to positions relative to an origin; and drawing debug lines for boxes, axes
 * and vectors. Many overloads only unpack a RotaVec, Vector3f, RollerFrame, RollerAxle or Entity
 * into floats. They then call the float form of translateWOrig, doAxes or the ten-argument
 * doVector, which does the GL work. Overloads taking partial interpolate the point between its
 * previous and current position for smooth motion between ticks. The origin entity's position is
 * always read without interpolation.
 */
package net.valnelix.row.common.client.util;

import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.vecmath.Vector3f;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraftforge.client.model.IModel;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.ModelLoaderRegistry;
import net.minecraftforge.client.model.pipeline.LightUtil;
import net.minecraftforge.common.model.IModelState;
import net.valnelix.row.common.math.UtilMath;
import net.valnelix.row.common.math.rota.RotaVec;
import net.valnelix.row.stock.core.roller.RollerAxle;
import net.valnelix.row.stock.core.roller.RollerFrame;
import net.valnelix.row.track.client.util.UtilModelTRSR;

import org.lwjgl.opengl.GL11;

public class UtilModels {

	/**
	 * Looks up the model, turns on the flip-v custom option, and maps its "#None" material to the
	 * given texture. Any exception is printed and null is returned, so callers must check for null
	 * before baking.
	 */
	@Nullable
	public static IModel loadModel(String modelLocation, String textureLocation) {
		try {
			return ModelLoaderRegistry
					.getModel(new ResourceLocation(modelLocation))
					.process(ImmutableMap.of("flip-v", "true"))
					.retexture(ImmutableMap.of("#None", textureLocation));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Same steps as the String overload, for callers that already hold a ResourceLocation.
	 */
	@Nullable
	public static IModel loadModel(ResourceLocation modelLocation, String textureLocation) {
		try {
			return ModelLoaderRegistry
					.getModel(modelLocation)
					.process(ImmutableMap.of("flip-v", "true"))
					.retexture(ImmutableMap.of("#None", textureLocation));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Binds one named material to a texture, for models whose material is not "#None". The
	 * retextured model is the return value.
	 */
	public static IModel textureModel(IModel model, String material, String textureLocation) {
		return model.retexture(ImmutableMap.of(material, textureLocation));
	}

	/**
	 * Bakes with the state from UtilModelTRSR.st() and the vertex format renderModel draws with,
	 * so the quads match that buffer's layout.
	 */
	public static IBakedModel bake(IModel model) {
		return model.bake(UtilModelTRSR.st(),
				DefaultVertexFormats.field_176599_b,
				ModelLoader.defaultTextureGetter());
	}

	/**
	 * Like bake, but the caller chooses the model state, for example a transform.
	 */
	public static IBakedModel bakeModel(IModel model, IModelState state) {
		return model.bake(state, DefaultVertexFormats.field_176599_b,
				ModelLoader.defaultTextureGetter());
	}

	/**
	 * Draws every general quad of the model right away into the shared tessellator in the current
	 * GL transform.
	 */
	public static void renderModel(IBakedModel model) {
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder renderer = tessellator.func_178180_c();
		// Mode 7 is GL_QUADS, and the format matches the one bake and bakeModel use.
		renderer.func_181668_a(7, DefaultVertexFormats.field_176599_b);
		// A null state, null side and seed 0 ask only for the quads not bound to a face.
		for (BakedQuad bakedquad : model.func_188616_a(null, null, 0L)) {
			// Colour -1 has all bits set, which is opaque white, so texture colours are drawn
			// unchanged.
			LightUtil.renderQuadColor(renderer, bakedquad, -1);
		}
		tessellator.func_78381_a();
	}

	/**
	 * Adds the point's "in" relative offset to the current GL matrix; translations add to those
	 * already made, so callers push and pop around them.
	 */
	public static void translateToRelIn(RotaVec p) {
		GL11.glTranslatef(p.getRelXIn(), p.getRelYIn(), p.getRelZIn());
	}

	/**
	 * Each component is multiplied first, so an offset of (0.5, 0, -1) with scale 2 moves by (1,
	 * 0, -2).
	 */
	public static void translateToRelIn(RotaVec p, float scale) { //supports scaling
		GL11.glTranslatef(p.getRelXIn()*scale, p.getRelYIn()*scale, p.getRelZIn()*scale);
	}

	public static void translateToRelOut(RotaVec p) {
		GL11.glTranslatef(p.getRelXOut(), p.getRelYOut(), p.getRelZOut());
	}

	public static void translateToRelOut(RotaVec p, float scale) { //supports scaling
		GL11.glTranslatef(p.getRelXOut()*scale, p.getRelYOut()*scale, p.getRelZOut()*scale);
	}

	/**
	 * Moves to a world position relative to an origin such as the viewer; for example, x = 10.5
	 * with ox = 8 moves by 2.5 on X.
	 */
	public static void translateWOrig(float x, float y, float z, float ox, float oy, float oz) {
		GL11.glTranslatef(x-ox, y-oy, z-oz);
	}

	/**
	 * Uses the entity's current position fields as the origin.
	 */
	public static void translateWOrig(float x, float y, float z, Entity orig) {
		GL11.glTranslatef(x-(float)orig.field_70165_t, y-(float)orig.field_70163_u, z-(float)orig.field_70161_v);
	}

	/**
	 * Blends the frame's previous and current position by partial, then subtracts the entity
	 * origin.
	 */
	public static void translateWOrig(RollerFrame f, Entity orig, float partial) {
		translateWOrig(UtilMath.inp(f.posX, f.posXPrev, partial), UtilMath.inp(f.posY, f.posYPrev, partial), UtilMath.inp(f.posZ, f.posZPrev, partial), orig);
	}
	
	public static void translateWOrig(RotaVec p, Entity orig, float partial) {
		translateWOrig(p.getXInp(partial), p.getYInp(partial), p.getZInp(partial), orig);
	}
	
	/**
	 * Uses the point's current position with no interpolation.
	 */
	public static void translateWOrig(RotaVec p, Entity orig) {
		GL11.glTranslatef(p.getX()-(float)orig.field_70165_t, p.getY()-(float)orig.field_70163_u, p.getZ()-(float)orig.field_70161_v);
	}

	/**
	 * Draws X edges in red, Y edges in green and Z edges in blue.
	 */
	public static void doBox(AxisAlignedBB bb, int w) {
		doBox(bb, 1, 0, 0, 0, 1, 0, 0, 0, 1, w);
	}

	public static void doBox(AxisAlignedBB bb, float r, float g, float b, int w) {
	}

	/**
	 * Draws the box's 12 edges as separate lines: four parallel to each axis, each group in its
	 * own colour.
	 */
	public static void doBox(AxisAlignedBB bb, float rx, float gx, float bx, float ry, float gy, float by, float rz, float gz, float bz, int w) {
		// Edges along X, at the four corners formed by min/max Y and min/max Z.
		doVector((float)bb.field_72340_a, (float)bb.field_72338_b, (float)bb.field_72339_c, (float)bb.field_72336_d, (float)bb.field_72338_b, (float)bb.field_72339_c, rx, gx, bx, w);
		doVector((float)bb.field_72340_a, (float)bb.field_72338_b, (float)bb.field_72334_f, (float)bb.field_72336_d, (float)bb.field_72338_b, (float)bb.field_72334_f, rx, gx, bx, w);
		doVector((float)bb.field_72340_a, (float)bb.field_72337_e, (float)bb.field_72339_c, (float)bb.field_72336_d, (float)bb.field_72337_e, (float)bb.field_72339_c, rx, gx, bx, w);
		doVector((float)bb.field_72340_a, (float)bb.field_72337_e, (float)bb.field_72334_f, (float)bb.field_72336_d, (float)bb.field_72337_e, (float)bb.field_72334_f, rx, gx, bx, w);
		// Edges along Y, at the four corners formed by min/max X and min/max Z.
		doVector((float)bb.field_72340_a, (float)bb.field_72338_b, (float)bb.field_72339_c, (float)bb.field_72340_a, (float)bb.field_72337_e, (float)bb.field_72339_c, ry, gy, by, w);
		doVector((float)bb.field_72336_d, (float)bb.field_72338_b, (float)bb.field_72339_c, (float)bb.field_72336_d, (float)bb.field_72337_e, (float)bb.field_72339_c, ry, gy, by, w);
		doVector((float)bb.field_72340_a, (float)bb.field_72338_b, (float)bb.field_72334_f, (float)bb.field_72340_a, (float)bb.field_72337_e, (float)bb.field_72334_f, ry, gy, by, w);
		doVector((float)bb.field_72336_d, (float)bb.field_72338_b, (float)bb.field_72334_f, (float)bb.field_72336_d, (float)bb.field_72337_e, (float)bb.field_72334_f, ry, gy, by, w);
		// Edges along Z, at the four corners formed by min/max X and min/max Y.
		doVector((float)bb.field_72340_a, (float)bb.field_72338_b, (float)bb.field_72339_c, (float)bb.field_72340_a, (float)bb.field_72338_b, (float)bb.field_72334_f, rz, gz, bz, w);
		doVector((float)bb.field_72336_d, (float)bb.field_72338_b, (float)bb.field_72339_c, (float)bb.field_72336_d, (float)bb.field_72338_b, (float)bb.field_72334_f, rz, gz, bz, w);
		doVector((float)bb.field_72340_a, (float)bb.field_72337_e, (float)bb.field_72339_c, (float)bb.field_72340_a, (float)bb.field_72337_e, (float)bb.field_72334_f, rz, gz, bz, w);
		doVector((float)bb.field_72336_d, (float)bb.field_72337_e, (float)bb.field_72339_c, (float)bb.field_72336_d, (float)bb.field_72337_e, (float)bb.field_72334_f, rz, gz, bz, w);
	}

	/**
	 * Uses the frame's current position with no interpolation; the overload below takes partial to
	 * interpolate.
	 */
	public static void doAxes(RollerFrame f, Entity o, float k, int w) {
		doAxes(f.posX, f.posY, f.posZ, (float)o.field_70165_t, (float)o.field_70163_u, (float)o.field_70161_v, k, w);
	}

	public static void doAxes(RollerFrame f, float partial, Entity o, float k, int w) {
		doAxes(f.getXInp(partial), f.getYInp(partial), f.getZInp(partial), (float)o.field_70165_t, (float)o.field_70163_u, (float)o.field_70161_v, k, w);
	}
	
	public static void doAxes(RollerAxle a, Entity o, float k, int w) {
		doAxes(a.posX, a.posY, a.posZ, (float)o.field_70165_t, (float)o.field_70163_u, (float)o.field_70161_v, k, w);
	}

	public static void doAxes(RollerAxle a, float partial, Entity o, float k, int w) {
		doAxes(a.getXInp(partial), a.getYInp(partial), a.getZInp(partial), (float)o.field_70165_t, (float)o.field_70163_u, (float)o.field_70161_v, k, w);
	}

	public static void doAxes(RotaVec p, Entity o, float k, int w) {
		doAxes(p, (float)o.field_70165_t, (float)o.field_70163_u, (float)o.field_70161_v, k, w);
	}
	
	public static void doAxes(RotaVec p, float partial, Entity o, float k, int w) {
		doAxes(p.getXInp(partial), p.getYInp(partial), p.getZInp(partial), o, k, w);
	}

	public static void doAxes(float x, float y, float z, Entity o, float k, int w) {
		doAxes(x, y, z, (float)o.field_70165_t, (float)o.field_70163_u, (float)o.field_70161_v, k, w);
	}

	public static void doAxes(RotaVec p, float ox, float oy, float oz, float k, int w) {
		doAxes(p.getX(), p.getY(), p.getZ(), ox, oy, oz, k, w);
	}

	public static void doAxes(RotaVec p, float partial, float ox, float oy, float oz, float k, int w) {
		doAxes(p.getXInp(partial), p.getYInp(partial), p.getZInp(partial), ox, oy, oz, k, w);
	}

	/**
	 * Draws three lines of length k from the point minus the origin: X in red, Y in green and Z in
	 * blue.
	 */
	public static void doAxes(float x, float y, float z, float ox, float oy, float oz, float k, int w) {
		doVector(x-ox, y-oy, z-oz, 1, 0, 0, k, 1, 0, 0, w);
		doVector(x-ox, y-oy, z-oz, 0, 1, 0, k, 0, 1, 0, w);
		doVector(x-ox, y-oy, z-oz, 0, 0, 1, k, 0, 0, 1, w);
	}

	/**
	 * When pm is true, each axis is also drawn with -k, so each line spans 2k with the point at
	 * its middle.
	 */
	public static void doAxes(RotaVec p, float k, int w, boolean pm) {
		doVector(p, 1, 0, 0, k, 1, 0, 0, w);
		doVector(p, 0, 1, 0, k, 0, 1, 0, w);
		doVector(p, 0, 0, 1, k, 0, 0, 1, w);
		if (pm) {
			doVector(p, 1, 0, 0, -k, 1, 0, 0, w);
			doVector(p, 0, 1, 0, -k, 0, 1, 0, w);
			doVector(p, 0, 0, 1, -k, 0, 0, 1, w);
		}
	}

	/**
	 * No origin is subtracted here, so the point must already be in the current GL space.
	 */
	public static void doAxes(RotaVec p, float k, int w) {
		doVector(p, 1, 0, 0, k, 1, 0, 0, w);
		doVector(p, 0, 1, 0, k, 0, 1, 0, w);
		doVector(p, 0, 0, 1, k, 0, 0, 1, w);
	}

	public static void doAxes(Vector3f p, float k, int w) {
		doVector(p, 1, 0, 0, k, 1, 0, 0, w);
		doVector(p, 0, 1, 0, k, 0, 1, 0, w);
		doVector(p, 0, 0, 1, k, 0, 0, 1, w);
	}

	/**
	 * Coordinates are used as given, relative to the current GL matrix.
	 */
	public static void doAxes(float px, float py, float pz, float k, int w) {
		doVector(px, py, pz, 1, 0, 0, k, 1, 0, 0, w);
		doVector(px, py, pz, 0, 1, 0, k, 0, 1, 0, w);
		doVector(px, py, pz, 0, 0, 1, k, 0, 0, 1, w);
	}

	public static void doVector(RotaVec p, Vector3f d, float k, float r, float g, float b, int w) {
		doVector(p.getX(), p.getY(), p.getZ(), d.getX(), d.getY(), d.getZ(), k, r, g, b, w);
	}

	/**
	 * Subtracts the origin from the start point only; the direction is a free vector and needs no
	 * shift.
	 */
	public static void doVector(RotaVec p, float ox, float oy, float oz, float x, float y, float z, float k, float r, float g, float b, int w) {
		doVector(p.getX()-ox, p.getY()-oy, p.getZ()-oz, x, y, z, k, r, g, b, w);
	}

	public static void doVector(RotaVec p, float x, float y, float z, float k, float r, float g, float b, int w) {
		doVector(p.getX(), p.getY(), p.getZ(), x, y, z, k, r, g, b, w);
	}

	public static void doVector(Entity o, Vector3f p, Vector3f d, float k, float r, float g, float b, int w) {
		doVector(p.getX()-(float)o.field_70165_t, p.getY()-(float)o.field_70163_u, p.getZ()-(float)o.field_70161_v, d.getX(), d.getY(), d.getZ(), k, r, g, b, w);
	}

	public static void doVector(Vector3f p, Vector3f d, float k, float r, float g, float b, int w) {
		doVector(p.getX(), p.getY(), p.getZ(), d.getX(), d.getY(), d.getZ(), k, r, g, b, w);
	}

	public static void doVector(Vector3f p, float x, float y, float z, float k, float r, float g, float b, int w) {
		doVector(p.getX(), p.getY(), p.getZ(), x, y, z, k, r, g, b, w);
	}

	/**
	 * The end point is p + k*d; for example p = (1, 2, 3), d = (0, 1, 0), k = 0.5 ends at (1, 2.5,
	 * 3). d need not be a unit vector, so the line's length is k times its length.
	 */
	public static void doVector(float px, float py, float pz, float x, float y, float z, float k, float r, float g, float b, int w) {
		doVector(px, py, pz, px+k*x, py+k*y, pz+k*z, r, g, b, w);
	}

	public static void doVector(float x0, float y0, float z0, float x1, float y1, float z1, float r, float g, float b, int w) {
		// Pushing the matrix and attributes leaves the caller's transform and GL flags as they
		// were when this returns.
		GL11.glPushMatrix();
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder builder = tessellator.func_178180_c();
		// Saves all attribute groups, so the disabled culling, lighting and texturing and the line
		// width are restored by glPopAttrib.
		GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		// This GlStateManager change is undone by its paired GlStateManager call after drawing,
		// because GlStateManager keeps its own cached copy of state.
		GlStateManager.func_179118_c();
		GL11.glLineWidth(w);
		// GL_LINES with a position-and-colour format, so the two vertices below make one segment.
		builder.func_181668_a(GL11.GL_LINES, DefaultVertexFormats.field_181706_f);
		// Both ends get the same colour at full alpha, so the line is solid.
		builder.func_181662_b(x0, y0, z0).func_181666_a(r, g, b, 1.0f).func_181675_d();
		builder.func_181662_b(x1, y1, z1).func_181666_a(r, g, b, 1.0f).func_181675_d();
		// draw sends the buffered vertices and resets the builder for the next begin.
		tessellator.func_78381_a();
		GlStateManager.func_179141_d();
		GL11.glPopAttrib();
		GL11.glPopMatrix();
	}
}
