/*
 * Draws the moving parts of track tile entities each frame: an optional coloured debug box, the
 * rotating turntable deck with its tilting lock, and the blades, filler rails and pointer bar of
 * circular and wye switches. The entry render method picks a path by tile type and, for switches,
 * by the shape in the block's extended state, then binds the block texture atlas before drawing.
 * Each drawing method nests matrix pushes and pops in strict pairs, so every placement is relative
 * to the block centre turned to the track's azimuth. Both switch methods turn the tile's progress
 * and activated flag into a blade fraction with the same lever mapping.
 */
package net.valnelix.row.track.client.tesr;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.pipeline.LightUtil;
import net.minecraftforge.common.property.IExtendedBlockState;
import net.valnelix.row.common.Config;
import net.valnelix.row.common.client.util.UtilModels;
import net.valnelix.row.common.math.UtilMath;
import net.valnelix.row.track.RoWTracks;
import net.valnelix.row.track.block.BlockTrackBase;
import net.valnelix.row.track.client.ModelsTrack;
import net.valnelix.row.track.client.util.UtilModelTRSR;
import net.valnelix.row.track.enumeration.EnumDiagonal;
import net.valnelix.row.track.enumeration.EnumRailway;
import net.valnelix.row.track.enumeration.EnumTrackShape;
import net.valnelix.row.track.tileentity.TileTrackBase;
import net.valnelix.row.track.tileentity.TileTrackSWNE;
import net.valnelix.row.track.tileentity.TileTurntable;
import net.valnelix.row.track.util.UtilTrackGeometry;

import org.lwjgl.opengl.GL11;

public class RenderTrack extends TileEntitySpecialRenderer<TileTrackBase>
{
	/**
	 * The two type checks are independent, and a failed extended-state lookup returns from the
	 * whole method. A switch tile is drawn only when its shape is SWITCH_CIRCULAR or SWITCH_WYE;
	 * any other shape draws nothing beyond the optional box.
	 */
	@Override
	public void func_192841_a(TileTrackBase tileTrack, double dx, double dy, double dz, float partial, int destroyStage, float alpha)
	{
		// The box is drawn before any type check, so every track tile shows it while the config
		// flag is set.
		if (Config.renderTrackBoxes) renderTrackBox(dx, dy, dz, 0xFF0000FF);

		if (tileTrack instanceof TileTurntable)
		{
			TileTurntable tile = (TileTurntable)tileTrack;
			IBlockState blockState = tile.func_145831_w().func_180495_p(tile.func_174877_v());
			IBlockState tryState = RoWTracks.blockTurntable.getExtendedState(blockState, tile.func_145831_w(), tile.func_174877_v());
			if (!(tryState instanceof IExtendedBlockState)) return;
			IExtendedBlockState exState = (IExtendedBlockState)tryState;

			// Bind the block texture map.
			func_147499_a(TextureMap.field_110575_b);

			renderTurntable(tile, exState, dx, dy, dz, partial);
		}

		if (tileTrack instanceof TileTrackSWNE)
		{
			TileTrackSWNE tile = (TileTrackSWNE)tileTrack;
			IBlockState blockState = tile.func_145831_w().func_180495_p(tile.func_174877_v());
			IBlockState tryState = RoWTracks.blockTrackSWNE.getExtendedState(blockState, tile.func_145831_w(), tile.func_174877_v());
			if (!(tryState instanceof IExtendedBlockState)) return;
			IExtendedBlockState exState = (IExtendedBlockState)tryState;
			EnumTrackShape shape = exState.getValue(BlockTrackBase.shape);

			// Bind the block texture map.
			func_147499_a(TextureMap.field_110575_b);

			if (shape == EnumTrackShape.SWITCH_CIRCULAR) renderSwitchCircular(tile, exState, dx, dy, dz);
			else if (shape == EnumTrackShape.SWITCH_WYE) renderSwitchWye(tile, exState, dx, dy, dz);
		}
	}

	/**
	 * Draws the trackGag model at the block's position, tinting every quad with the given packed
	 * colour; this renderer and the gag renderer both call it with different colours. The model is
	 * baked again on each call. Attributes and the matrix are pushed first and popped last, so the
	 * shade model and lighting changes made here do not leak into later drawing.
	 */
	public static void renderTrackBox(double dx, double dy, double dz, int colour)
	{
		GlStateManager.func_179094_E();
		GlStateManager.func_179123_a();
		GlStateManager.func_179137_b(dx + 0.5, dy, dz + 0.5);

		GlStateManager.func_179101_C();
		RenderHelper.func_74518_a();

		// Smooth shading follows the client's ambient occlusion setting. The other methods make
		// the same choice.
		if(Minecraft.func_71379_u()) GlStateManager.func_179103_j(GL11.GL_SMOOTH);
		else GlStateManager.func_179103_j(GL11.GL_FLAT);

		Tessellator tessellator = Tessellator.func_178181_a();
		// Starts a quad batch in the block vertex format, the same format the model is baked in
		// below; the tessellator draw after the loop flushes it.
		tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_176599_b);

		for (BakedQuad bakedquad : ModelsTrack.trackGag.bake(UtilModelTRSR.st(), DefaultVertexFormats.field_176599_b, ModelLoader.defaultTextureGetter()).func_188616_a(null, null, 0))
		{
			LightUtil.renderQuadColor(tessellator.func_178180_c(), bakedquad, colour);
		}

		tessellator.func_78381_a();

		// Restores the standard lighting turned off above, then pops attributes and matrix in the
		// reverse order of pushing.
		RenderHelper.func_74519_b();
		GlStateManager.func_179099_b();
		GlStateManager.func_179121_F();
	}

	/**
	 * Lighting is off for the whole turntable and is switched on at the end. The outer matrix
	 * holds the block-centre translation; the inner one adds the deck rotation and is popped
	 * before the lock is drawn, so the lock does not turn with the deck.
	 */
	public void renderTurntable(TileTurntable tile, IExtendedBlockState exState, double dx, double dy, double dz, float partial)
	{
		GlStateManager.func_179140_f();
		if(Minecraft.func_71379_u()) GlStateManager.func_179103_j(GL11.GL_SMOOTH);
		else GlStateManager.func_179103_j(GL11.GL_FLAT);

		GlStateManager.func_179094_E();
		GL11.glTranslated(dx + 0.5, dy, dz + 0.5);

		GlStateManager.func_179094_E();
		// The deck angle is blended between azimuthPrev and azimuth by the partial tick, so it
		// turns smoothly between ticks; the sign is negated, as with the track direction in the
		// switch methods.
		GL11.glRotatef(-UtilMath.inpDeg(tile.azimuth, tile.azimuthPrev, partial), 0, 1, 0);
		UtilModels.renderModel(ModelsTrack.ttPlate);
		UtilModels.renderModel(ModelsTrack.ttRails);
		GlStateManager.func_179121_F();

		// Measured from the block centre: 0.28125 up and 1.4375 toward negative z, the point about
		// which the lock then tilts around the x axis by its interpolated angle.
		GL11.glTranslated(0, 0.28125, -1.4375);
		GL11.glRotatef(-tile.getLockAngle(partial), 1, 0, 0);
		UtilModels.renderModel(ModelsTrack.ttLock);

		GlStateManager.func_179121_F();
		GlStateManager.func_179145_e();
	}

	/**
	 * Draws a wye switch: two blades mirrored across the centreline, each followed by an arc of
	 * filler rails, plus the pointer link bar. The curve angle is fixed through ANGLE45, and
	 * scalarA plus 0.5 is the size passed to every geometry helper. Both blades share one
	 * bladeFraction with opposite rotations, so they move together.
	 */
	public void renderSwitchWye(TileTrackSWNE tile, IExtendedBlockState exState, double dx, double dy, double dz)
	{
		EnumRailway railway = exState.getValue(BlockTrackBase.railway);
		int scalarA = exState.getValue(BlockTrackBase.scalarA);
		int scalarB = exState.getValue(BlockTrackBase.scalarB);

		EnumDiagonal.byOrdinal(scalarB).getRadian();

		// Not sure what's going on with this or why the number has to be doubled.
		float bladeFraction;
		// Progress 0 to 20 maps to a lever angle from -65 to 65. Deactivated: lever -65 gives 0,
		// progress 5 (lever -32.5) gives 0.8125, and any lever above -25 gives 1. Activated: any
		// lever below 25 gives 0, progress 15 (lever 32.5) gives 0.1875, and lever 65 gives 1.
		// Between -25 and 25 the flag alone decides, so the blades move only in the outer 40
		// degrees of lever travel.
		float progress = ((float) tile.progress) / 20.0F;
		float lever = -65F + progress * 130F;
		if (!tile.activated) // If it's deactivated it's thrown the major direction.
			bladeFraction = (lever > -25F) ? 1F : ((lever + 65F) / 40F);
		else  // If it's activated it's thrown the normal direction.
			bladeFraction = (lever < 25F) ? 0F : ((lever - 25F) / 40F);

		float gaugeWidth = railway.getGauge().getWidth();
		float gap = UtilTrackGeometry.getCircularGap(scalarA + 0.5F, UtilTrackGeometry.ANGLE45);
		float pivot = UtilTrackGeometry.getSwitchWyeBladePivot(railway, scalarA + 0.5F, UtilTrackGeometry.ANGLE45);
		// angleCurve is in radians, the helper's blade angle widened by 2 percent. lengthCurve is
		// that angle times the outer radius, which is the axis radius plus half the gauge plus one
		// rail head width, giving the arc length the fillers must cover.
		float angleCurve = 1.02F * UtilTrackGeometry.getSwitchBladeAngleWye(railway, scalarA + 0.5F, UtilTrackGeometry.ANGLE45);
		float axisRadius = UtilTrackGeometry.getCircularRadius(scalarA + 0.5F, UtilTrackGeometry.ANGLE45);
		float curveRadius = axisRadius + railway.getGauge().getWidth() / 2 + railway.getRailProfile().getHeadWidth();
		float lengthCurve = angleCurve * curveRadius;
		float height = UtilTrackGeometry.getSwitchBladeHeight(railway, scalarA + 0.5F, UtilTrackGeometry.ANGLE45);
		// The angle whose tangent is 1/16 block over the distance from pivot to blade start: for a
		// distance of 1.0 it is about 3.58 degrees, and the wye doubles it when swinging.
		float bladeRotation = (float) Math.toDegrees(Math.atan((0.5F / 8F) / (pivot - height))) * 1F;
		float bladeScale = UtilTrackGeometry.getSwitchBladeScaleWye(scalarA + 0.5F, UtilTrackGeometry.ANGLE45);
		float bladeTwist = UtilTrackGeometry.getSwitchBladeTwistWye(scalarA + 0.5F, UtilTrackGeometry.ANGLE45);
		float initialAngle = (float) Math.toDegrees(UtilTrackGeometry.getSwitchBladeInitialAngleWye(railway, scalarA + 0.5F, UtilTrackGeometry.ANGLE45));
		float pointerHeight = UtilTrackGeometry.getSwitchPointerHeight(railway, scalarA + 0.5F, UtilTrackGeometry.ANGLE45);

		GlStateManager.func_179140_f();
		if(Minecraft.func_71379_u()) GlStateManager.func_179103_j(GL11.GL_SMOOTH);
		else GlStateManager.func_179103_j(GL11.GL_FLAT);

		GlStateManager.func_179094_E();
		GL11.glTranslated(dx + 0.5, dy, dz + 0.5);
		GL11.glRotatef(-tile.direction.getAzimuth(), 0, 1, 0);

		// Move to centreline
		GL11.glTranslatef(0, 0, -0.5F); // Move to beginning of centreline

		// Right-hand group. The frame is moved to the pivot, rotated by 2 * bladeRotation *
		// bladeFraction (fraction 0 leaves it straight), then moved back by pivot - height to the
		// blade start, so the blade orbits the pivot rather than spinning about its own end.
		GlStateManager.func_179094_E();
		GL11.glTranslatef(0.125F, 0.0010F, gap + pivot); // Move to rotation point
		GL11.glRotatef(2 * bladeRotation * bladeFraction, 0, 1, 0); // Rotate
		GL11.glTranslatef((gaugeWidth / 2) - 1 / 8F, 0, -pivot + height); // Move to beginning of blade

		//// Render the straight blade.
		GlStateManager.func_179094_E();
		// Local origin: Centre southern-most end of blade.
		GL11.glTranslatef(1 / 32F, 0, 0);
		// Twist and stretch apply only inside this push, so the fillers below start from the
		// untwisted blade frame.
		GL11.glRotatef(-bladeTwist, 0, 1, 0); // Twist blade
		GL11.glScalef(1F, 1F, bladeScale * 1.01F);
		UtilModels.renderModel(ModelsTrack.rail750SwitchBlade_wl);
		GlStateManager.func_179121_F();

		//// Render the fillers.
		GL11.glTranslatef(3 / 32F, 0, bladeScale * 17 / 16F);
		// Fillers begin at the stretched blade end. The piece count is the arc length over
		// half-block pieces, rounded, and scale stretches each piece to close the gap. For
		// example, lengthCurve 2.3 gives round(4.6) = 5 pieces and scale 2.3 / 2.5 = 0.92. A
		// length under 0.25 rounds to zero pieces, and the loop draws nothing.
		float deg = (float) Math.toDegrees(angleCurve);
		int rails = Math.round(lengthCurve / (8F / 16F));
		float scale = lengthCurve / (rails * (8F / 16F));
		GL11.glRotatef(-initialAngle *  0.65F, 0, 1, 0); // It's sixty five percent hack job swing down from the top ;-(.
		for (int i = 0; i < rails; ++i)
		{
			// Piece i sits at angle i * angleCurve / rails on a circle of radius curveRadius
			// centred curveRadius to the left, so piece 0 is at the local origin. Each piece is
			// turned to the angle of its midpoint, (i + 0.5) / rails of the whole arc.
			float transverse = -curveRadius + curveRadius * (float) Math.cos(i * angleCurve / rails);
			float axial = curveRadius * (float) Math.sin(i * angleCurve / rails);
			float azimuth = deg * (i + 0.5F) / rails;
			GlStateManager.func_179094_E();
			GL11.glTranslatef(transverse, 0, axial);
			GL11.glRotatef(-azimuth, 0, 1, 0);
			GL11.glScalef(1F, 1F, scale);
			// Place each filler piece.
			UtilModels.renderModel(ModelsTrack.rail750SwitchFiller_r);
			GlStateManager.func_179121_F();
		}
		// Pops the right-hand group, returning to the centreline frame for the left side.
		GlStateManager.func_179121_F();

		/* Pop to centreline */
		GlStateManager.func_179094_E();
		// Mirror of the right-hand group with x signs flipped. The rotation uses bladeFraction -
		// 1, so this blade is straight at fraction 1 and fully swung at 0, the reverse of the
		// right blade.
		GL11.glTranslatef(-0.125F, 0.0010F, gap + pivot); // Move to rotation point
		GL11.glRotatef(2 * bladeRotation * (bladeFraction - 1), 0, 1, 0); // Rotate
		GL11.glTranslatef(-(gaugeWidth / 2) + 1 / 8F, 0, -pivot + height); // Move to beginning of blade

		// // Render the straight blade.
		GlStateManager.func_179094_E();
		// Local origin: Centre southern-most end of blade.
		GL11.glTranslatef(-1 / 32F, 0, 0);
		GL11.glRotatef(bladeTwist, 0, 1, 0); // Twist blade
		GL11.glScalef(1F, 1F, bladeScale * 1.01F);
		// Place the blade
		UtilModels.renderModel(ModelsTrack.rail750SwitchBlade_wr);
		GlStateManager.func_179121_F();

		// Render the fillers.
		GL11.glTranslatef(-3 / 32F, 0, bladeScale * 17 / 16F);
		deg = (float) Math.toDegrees(angleCurve);
		rails = Math.round(lengthCurve / (8F / 16F));
		scale = lengthCurve / (rails * (8F / 16F));
		GL11.glRotatef(initialAngle * 0.65F, 0, 1, 0);
		for (int i = 0; i < rails; ++i)
		{
			// The circle's centre now lies curveRadius to the right, and the pieces turn the other
			// way.
			float transverse = curveRadius - curveRadius * (float) Math.cos(i * angleCurve / rails);
			float axial = curveRadius * (float) Math.sin(i * angleCurve / rails);
			float azimuth = deg * (i + 0.5F) / rails;
			GlStateManager.func_179094_E();
			GL11.glTranslatef(transverse, 0, axial);
			GL11.glRotatef(azimuth, 0, 1, 0);
			GL11.glScalef(1F, 1F, scale);
			// Place each filler piece.
			UtilModels.renderModel(ModelsTrack.rail750SwitchFiller_l);
			GlStateManager.func_179121_F();
		}

		GlStateManager.func_179121_F(); // Centreline

		GlStateManager.func_179094_E();
		// The bar slides 1/8 block across as the switch throws: fraction 0 puts it at x 0.0625 and
		// fraction 1 at -0.0625, at pointerHeight along the track.
		GL11.glTranslated((1 / 16F) - (1 / 8F) * bladeFraction, 0, pointerHeight);
		UtilModels.renderModel(ModelsTrack.pointerLinkBar);
		GlStateManager.func_179121_F();

		// Pops the block-centre frame, and lighting is switched back on after being disabled
		// before drawing.
		GlStateManager.func_179121_F(); // Big pop.
		GlStateManager.func_179145_e();
	}

	/**
	 * Draws a circular switch: a straight blade on one rail and a curved blade on the other, each
	 * pivoting about its own point, then the pointer link bar. The curve angle comes from
	 * scalarB's diagonal, and the size comes from scalarA plus 0.5. The mirrored property picks
	 * which side each blade lies on and which blade and filler models are used.
	 */
	public void renderSwitchCircular(TileTrackSWNE tile, IExtendedBlockState exState, double dx, double dy, double dz)
	{
		EnumRailway railway = exState.getValue(BlockTrackBase.railway);
		int scalarA = exState.getValue(BlockTrackBase.scalarA);
		int scalarB = exState.getValue(BlockTrackBase.scalarB);
		float radian = EnumDiagonal.byOrdinal(scalarB).getRadian();

		// Not sure what's going on with this or why the number has to be doubled.
		float bladeFraction;
		float progress = ((float) tile.progress) / 20.0F;
		float lever = -65F + progress * 130F;
		if (!tile.activated) // If it's deactivated it's thrown the major direction.
			bladeFraction = (lever > -25F) ? 1F : ((lever + 65F) / 40F);
		else  // If it's activated it's thrown the normal direction.
			bladeFraction = (lever < 25F) ? 0F : ((lever - 25F) / 40F);

		float gaugeWidth = railway.getGauge().getWidth();
		float gap = UtilTrackGeometry.getCircularGap(scalarA + 0.5F, radian);
		float height = UtilTrackGeometry.getSwitchBladeHeight(railway, scalarA + 0.5F, radian);
		float straightPivot = UtilTrackGeometry.getSwitchBladeStraightPivot(railway, scalarA + 0.5F, radian);
		float curvePivot = UtilTrackGeometry.getSwitchBladeCurvePivot(railway, scalarA + 0.5F, radian);
		float bladeScale = UtilTrackGeometry.getSwitchBladeScale(scalarA + 0.5F, radian);
		float straightLength = UtilTrackGeometry.getSwitchBladeLength(railway, scalarA + 0.5F, radian);
		float axisRadius = UtilTrackGeometry.getCircularRadius(scalarA + 0.5F, radian);
		float curveRadius = axisRadius + railway.getGauge().getWidth() / 2 + railway.getRailProfile().getHeadWidth();
		float angleCurve = 1.02F * UtilTrackGeometry.getSwitchBladeAngle(railway, scalarA + 0.5F, radian);
		float lengthCurve = angleCurve * curveRadius;
		float initialAngle = (float) Math.toDegrees(UtilTrackGeometry.getSwitchBladeInitialAngle(railway, scalarA + 0.5F, radian));
		float pointerHeight = UtilTrackGeometry.getSwitchPointerHeight(railway, scalarA + 0.5F, radian);
		// Unlike the wye, the tangent is 1/16 block over the straight blade length and is not
		// doubled: straightLength 2.0 gives about 1.79 degrees.
		float bladeRotation = (float) Math.toDegrees(Math.atan((0.5F / 8F) / straightLength));

		GlStateManager.func_179140_f();
		if(Minecraft.func_71379_u()) GlStateManager.func_179103_j(GL11.GL_SMOOTH);
		else GlStateManager.func_179103_j(GL11.GL_FLAT);

		GlStateManager.func_179094_E();
		GL11.glTranslated(dx + 0.5, dy, dz + 0.5);
		GL11.glRotatef(-tile.direction.getAzimuth(), 0, 1, 0);

		// Move to centreline
		GL11.glTranslatef(0, 0, -0.5F); // Move to beginning of centreline

		// Unmirrored: the straight blade lies on the negative-x side, just outside half the gauge.
		// It swings by bladeRotation * (fraction - 1), so it is straight at fraction 1, and the
		// curved blade goes on the other side.
		if (!exState.getValue(BlockTrackBase.mirrored))
		{
			GlStateManager.func_179094_E(); // The straight blade.
			GL11.glTranslatef((-gaugeWidth / 2) - (1 / 16F), 0, gap + straightPivot);
			GL11.glRotatef(bladeRotation * (bladeFraction - 1), 0, 1, 0);
			GlStateManager.func_179094_E();
			GL11.glTranslatef(-1 / 16F, 0, 0);
			GL11.glRotatef(180, 0, 1, 0);
			// After the 180 degree turn, the fillers run back from the pivot. Each piece advances
			// 0.5 in the scaled frame, so a real step is 0.5 * scale. For example, straightLength
			// 1.3 gives round(2.6) = 3 pieces of about 0.433 each, totalling 1.3.
			int rails = Math.round(straightLength / (8F / 16F));
			float scale = straightLength / (rails * (8F / 16F));
			GL11.glScalef(1F, 1F, scale);
			for (int i = 0; i < rails; ++i)
			{
				UtilModels.renderModel(ModelsTrack.rail750SwitchFiller_r);
				GL11.glTranslatef(0, 0, 0.5F);
			}
			// Returns to the pivoted frame, so the blade below shares the filler rotation but not
			// their 180 degree turn or stretch.
			GlStateManager.func_179121_F();

			GL11.glTranslatef(0, 0, -straightPivot + height); // Move to beginning of blade
			GL11.glScalef(1F, 1F, bladeScale);
			UtilModels.renderModel(ModelsTrack.rail750SwitchBlade_sr);
			GlStateManager.func_179121_F();

			// Called after the straight blade's frame is popped, so the helper starts from the
			// centreline and sets up its own pivot.
			renderBladeCurvedRight(gaugeWidth, gap, curvePivot, bladeRotation, bladeFraction, height, bladeScale, angleCurve, lengthCurve, initialAngle, curveRadius);
		}
		else
		{
			GlStateManager.func_179094_E(); // The straight blade.
			GL11.glTranslatef((gaugeWidth / 2) + (1 / 16F), 0, gap + straightPivot);
			// Mirrored: the signs flip, and the straight blade swings by bladeRotation * fraction,
			// so it is straight at fraction 0.
			GL11.glRotatef(bladeRotation * bladeFraction, 0, 1, 0);
			GlStateManager.func_179094_E();
			GL11.glTranslatef(1 / 16F, 0, 0);
			GL11.glRotatef(180, 0, 1, 0);
			int rails = Math.round(straightLength / (8F / 16F));
			float scale = straightLength / (rails * (8F / 16F));
			GL11.glScalef(1F, 1F, scale);
			for (int i = 0; i < rails; ++i)
			{
				UtilModels.renderModel(ModelsTrack.rail750SwitchFiller_l);
				GL11.glTranslatef(0, 0, 0.5F);
			}
			GlStateManager.func_179121_F();

			GL11.glTranslatef(0, 0, -straightPivot + height); // Move to beginning of blade
			GL11.glScalef(1F, 1F, bladeScale);
			UtilModels.renderModel(ModelsTrack.rail750SwitchBlade_sl);
			GlStateManager.func_179121_F();

			renderBladeCurvedLeft(gaugeWidth, gap, curvePivot, bladeRotation, bladeFraction, height, bladeScale, angleCurve, lengthCurve, initialAngle, curveRadius);
		}

		GlStateManager.func_179094_E();
		GL11.glTranslated((1 / 16F) - (1 / 8F) * bladeFraction, 0, pointerHeight);
		UtilModels.renderModel(ModelsTrack.pointerLinkBar);
		GlStateManager.func_179121_F();

		GlStateManager.func_179121_F();
		GlStateManager.func_179145_e();
	}

	/**
	 * Draws the curved blade and its filler arc from the caller's centreline frame, then restores
	 * that frame. The pivot is at x = -gaugeWidth/2 + 3/16. After the rotation, the frame moves
	 * across by gaugeWidth - 3/16, so unrotated the blade lands at x = gaugeWidth/2 and swings
	 * about that pivot by bladeRotation * fraction. The filler count, scale and circle placement
	 * match the wye fillers.
	 */
	public static void renderBladeCurvedRight(float gaugeWidth, float gap, float pivot, float bladeRotation, float bladeFraction, float height, float bladeScale, float angleCurve, float lengthCurve, float initialAngle, float curveRadius)
	{
		GlStateManager.func_179094_E(); // The outer curving blade.

		// Move to inside of centreline.
		GL11.glTranslatef((-gaugeWidth / 2) + (3 / 16F), 0, gap + pivot);
		// Rotation to meet the rail.
		GL11.glRotatef(bladeRotation * bladeFraction, 0, 1, 0);
		// Move to before start of blade.
		GL11.glTranslatef(gaugeWidth - (3 / 16F), 0, -pivot + height); // Move to beginning of blade.
		// Place the blade.
		GlStateManager.func_179094_E();
		GL11.glScalef(1F, 1F, bladeScale);
		UtilModels.renderModel(ModelsTrack.rail750SwitchBlade_cr);
		GlStateManager.func_179121_F();
		//// Render the fillers.
		// Move to position the fillers.
		GL11.glTranslatef(-0.057F, 0, 1.436F * bladeScale);
		// The filler start is offset 0.057 sideways and 1.436 * bladeScale along z from the blade
		// start, so it follows the blade as it stretches.
		float deg = (float) Math.toDegrees(angleCurve);
		int rails = Math.round(lengthCurve / (8F / 16F));
		float scale = lengthCurve / (rails * (8F / 16F));
		GL11.glRotatef(-initialAngle * 0.65F, 0, 1, 0); // It's sixty five percent hack job swing down solution from the top ;-(.
		for (int i = 0; i < rails; ++i)
		{
			float transverse = -curveRadius + curveRadius * (float) Math.cos(i * angleCurve / rails);
			float axial = curveRadius * (float) Math.sin(i * angleCurve / rails);
			float azimuth = deg * (i + 0.5F) / rails;
			GlStateManager.func_179094_E();
			GL11.glTranslatef(transverse, 0, axial);
			GL11.glRotatef(-azimuth, 0, 1, 0);
			GL11.glScalef(1F, 1F, scale);
			UtilModels.renderModel(ModelsTrack.rail750SwitchFiller_r);
			GlStateManager.func_179121_F();
		}
		GlStateManager.func_179121_F();
	}

	/**
	 * Mirror of the right-hand helper. The pivot is at x = gaugeWidth/2 - 3/16, and the blade
	 * lands at -gaugeWidth/2. It rotates by bladeRotation * (fraction - 1), and the arc bends the
	 * other way using the left filler model.
	 */
	public static void renderBladeCurvedLeft(float gaugeWidth, float gap, float pivot, float bladeRotation, float bladeFraction, float height, float bladeScale, float angleCurve, float lengthCurve, float initialAngle, float curveRadius)
	{
		GlStateManager.func_179094_E(); // The outer curving blade.
		GL11.glTranslatef((gaugeWidth / 2) - (3 / 16F), 0, gap + pivot);
		GL11.glRotatef(bladeRotation * (bladeFraction - 1), 0, 1, 0);
		// Move to before start of blade.
		GL11.glTranslatef(-gaugeWidth + (3 / 16F), 0, -pivot + height);
		// Place the blade
		GlStateManager.func_179094_E();
		GL11.glScalef(1F, 1F, bladeScale);
		UtilModels.renderModel(ModelsTrack.rail750SwitchBlade_cl);
		GlStateManager.func_179121_F();
		// Move to prepare for placing fillers.
		GL11.glTranslatef(0.057F, 0, 1.436F * bladeScale);
		float deg = (float) Math.toDegrees(angleCurve);
		int rails = Math.round(lengthCurve / (8F / 16F));
		float scale = lengthCurve / (rails * (8F / 16F));
		GL11.glRotatef(initialAngle * 0.65F, 0, 1, 0);
		for (int i = 0; i < rails; ++i)
		{
			float transverse = curveRadius - curveRadius * (float) Math.cos(i * angleCurve / rails);
			float axial = curveRadius * (float) Math.sin(i * angleCurve / rails);
			float azimuth = deg * (i + 0.5F) / rails;
			GlStateManager.func_179094_E();
			GL11.glTranslatef(transverse, 0, axial);
			GL11.glRotatef(azimuth, 0, 1, 0);
			GL11.glScalef(1F, 1F, scale);
			UtilModels.renderModel(ModelsTrack.rail750SwitchFiller_l);
			GlStateManager.func_179121_F();
		}

		GlStateManager.func_179121_F();
	}
}
