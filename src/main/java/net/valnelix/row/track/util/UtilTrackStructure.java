/*
 * Builds and validates the footprint of a track piece before placement. getStructure turns a shape
 * and two size values into offsets from an anchor, each with the block to place and a flag
 * requiring a solid top face beneath; curves come from addArc. checkStructure rotates each offset
 * to the facing and tests the world, and checkStructureAndMark runs the same tests on the client
 * while marking failures with particles.
 */
package net.valnelix.row.track.util;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.common.enumerate.EnumDirectionSWNE;
import net.valnelix.row.common.math.RotationHelper;
import net.valnelix.row.track.RoWTracks;
import net.valnelix.row.track.client.ParticleTrackPlace;
import net.valnelix.row.track.enumeration.EnumDiagonal;
import net.valnelix.row.track.enumeration.EnumRailway;
import net.valnelix.row.track.enumeration.EnumTrackShape;

import org.apache.commons.lang3.tuple.Triple;

public class UtilTrackStructure {
	
	/**
	 * 45 degrees in radians
	 */
	private static final float R45 = (float)Math.toRadians(45);

	/**
	 * Fails at the first entry whose rotated position is neither air nor replaceable, or that
	 * needs support while the block beneath lacks a solid top face; an empty list passes.
	 */
	public static boolean checkStructure(ArrayList<Triple<BlockPos, Block, Boolean>> structure, World world, BlockPos anchor, EnumDirectionSWNE dir) {
		for (Triple<BlockPos, Block, Boolean> triple : structure) {
			BlockPos pos = RotationHelper.rotateByDir(triple.getLeft(), anchor, dir);
			if (world.func_175623_d(pos) || world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)) {
				//NO-OP. Passes stage 1 checks.
			} else {
				return false;
			}
			BlockPos posBase = pos.func_177977_b();
			if (triple.getRight() && !world.func_180495_p(pos.func_177977_b()).func_177230_c().isSideSolid(world.func_180495_p(posBase), world, pos.func_177977_b(), EnumFacing.UP)) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Never stops early, so every failure shows at once: red particles for a blocked cell, orange
	 * at the unsupporting block below; returns true only if nothing failed.
	 */
	@SideOnly(Side.CLIENT)
	public static boolean checkStructureAndMark(ArrayList<Triple<BlockPos, Block, Boolean>> structure, World world, BlockPos anchor, EnumDirectionSWNE dir) {
		boolean ret = true;
		Random random = new Random();
		for (Triple<BlockPos, Block, Boolean> triple : structure) {
			BlockPos pos = RotationHelper.rotateByDir(triple.getLeft(), anchor, dir);
			if (world.func_175623_d(pos) || world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos)) {
				//NO-OP. Passes stage 1 checks.
			} else {
				ret = false;
				float radius = 0.5625f;
				for(int i=0; i<32; ++i) {
					// Each coordinate is the block centre plus 2*(rand-0.5)*radius, a spread of
					// ±radius; 0.5625 pokes just past the faces, while 0.375 below stays inside
					// the block.
					ParticleTrackPlace fx = new ParticleTrackPlace(world, pos.func_177958_n()+0.5f+2.0f*(random.nextFloat()-0.5f) * radius, pos.func_177956_o()+0.5f+2.0f*(random.nextFloat()-0.5f) * radius, pos.func_177952_p()+0.5f+2.0f*(random.nextFloat()-0.5f) * radius, 1.0f, 30.0f, ParticleTrackPlace.EnumParticleTrackColour.RED);
					FMLClientHandler.instance().getClient().field_71452_i.func_78873_a(fx);
				}
			}
			BlockPos posBase = pos.func_177977_b();
			if (triple.getRight() && !world.func_180495_p(pos.func_177977_b()).func_177230_c().isSideSolid(world.func_180495_p(posBase), world, pos.func_177977_b(), EnumFacing.UP)) {
				ret = false;
				float radius = 0.375f;
				for(int i=0; i<32; ++i) {
					ParticleTrackPlace fx = new ParticleTrackPlace(world, posBase.func_177958_n()+0.5f+2.0f*(random.nextFloat()-0.5f) * radius, posBase.func_177956_o()+0.5f+2.0f*(random.nextFloat()-0.5f) * radius, posBase.func_177952_p()+0.5f+2.0f*(random.nextFloat()-0.5f) * radius, 1.0f, 30.0f, ParticleTrackPlace.EnumParticleTrackColour.ORANGE);
					FMLClientHandler.instance().getClient().field_71452_i.func_78873_a(fx);
				}
			}
		}
		return ret;
	}
	
	/**
	 * Offsets use an unrotated frame with the track heading +z; the anchor at the origin is the
	 * main track block for every shape except the turntable, which places its own block there.
	 * scalarA and scalarB mean different things per shape.
	 */
	public static ArrayList<Triple<BlockPos, Block, Boolean>> getStructure(EnumTrackShape shape, EnumRailway railway, int scalarA, int scalarB, boolean mirrored) {
		ArrayList<Triple<BlockPos, Block, Boolean> > list = new ArrayList<Triple<BlockPos, Block, Boolean> >();
		if (shape != EnumTrackShape.TURNTABLE) {
			list.add(Triple.of(new BlockPos(0, 0, 0), RoWTracks.blockTrackSWNE, true));
		}
		if (shape == EnumTrackShape.STRAIGHT) {
			// scalarA counts the anchor: 4 gives gags at z = 1, 2, 3, and 1 or less gives only the
			// anchor.
			for(int i=1; i<scalarA; ++i) {
				list.add(Triple.of(new BlockPos(0, 0, i), RoWTracks.blockTrackGag, true));
			}
		} else if (shape == EnumTrackShape.DIAGONAL) {
			// Rows are three wide centred on x = -i: i = 0 adds (1,0,0) and (-1,0,0) beside the
			// anchor, i = 1 adds (0,0,1), (-1,0,1) and (-2,0,1).
			for (int i=0; i<scalarA; ++i) {
				list.add(Triple.of(new BlockPos(-i+1, 0, i), RoWTracks.blockTrackGag, true));
				if (i!=0) list.add(Triple.of(new BlockPos(-i, 0, i), RoWTracks.blockTrackGag, true));
				list.add(Triple.of(new BlockPos(-i-1, 0, i), RoWTracks.blockTrackGag, true));
			}
		} else if (shape == EnumTrackShape.SLOPE_STRAIGHT) {
			// Two circular arcs meet at the midpoint: forward is the centre of block i, the first
			// half rises by r - sqrt(r² - f²), and past scalarA/2 distance is measured from the
			// far end and the rise is |scalarB| minus that same curve.
			float radius = UtilTrackGeometry.getSlopeRadius((float)scalarA / 2f,(float) scalarB / 2f);
			for (int i=1; i<scalarA; ++i) {
				// the second half of the slope mirrors the first
				float forward = i + 0.5f;
				float raise = radius - (float) Math.sqrt(radius * radius - forward * forward);
				if (forward > (float) scalarA / 2f) {
					forward = scalarA - forward;
					raise = Math.abs(scalarB) - radius + (float) Math.sqrt(radius * radius - forward * forward);
				}
				// The magnitude is floored and then signed, so a negative scalarB slopes downward.
				list.add(Triple.of(new BlockPos(0, (int) (Math.signum(scalarB)*Math.floor(raise)), i), RoWTracks.blockTrackGag, true));
			}
		} else if (shape == EnumTrackShape.CIRCULAR || shape == EnumTrackShape.SWITCH_CIRCULAR) {
			addArc(list, railway, scalarA, scalarB, mirrored);
			if (shape == EnumTrackShape.SWITCH_CIRCULAR) {
				// Straight leg of the switch along +z, its length taken from the switch geometry
				// for the same size and angle.
				for (int i = 1; i < UtilTrackGeometry.getSwitchCircularHeight(railway, (float) scalarA + 0.5f, EnumDiagonal.byOrdinal(scalarB).getRadian()); i++) {
					list.add(Triple.of(new BlockPos(0, 0, i), RoWTracks.blockTrackGag, true));
				}
			}
		} else if (shape == EnumTrackShape.SWITCH_WYE) {
			addArc(list, railway, scalarA, scalarB, false);
			addArc(list, railway, scalarA, scalarB, true);

		} else if (shape == EnumTrackShape.DIAMOND_STRAIGHT || shape == EnumTrackShape.DIAMOND_DIAGONAL || shape == EnumTrackShape.DIAMOND_SHARP) {
			// Every crossing reserves the four neighbours of the anchor; the diagonal and sharp
			// variants add the cells their second track crosses.
			list.add(Triple.of(new BlockPos(0, 0, 1), RoWTracks.blockTrackGag, true));
			list.add(Triple.of(new BlockPos(0, 0, -1), RoWTracks.blockTrackGag, true));
			list.add(Triple.of(new BlockPos(1, 0, 0), RoWTracks.blockTrackGag, true));
			list.add(Triple.of(new BlockPos(-1, 0, 0), RoWTracks.blockTrackGag, true));
			if (shape == EnumTrackShape.DIAMOND_DIAGONAL) {
				list.add(Triple.of(new BlockPos(-1, 0, 1), RoWTracks.blockTrackGag, true));
				list.add(Triple.of(new BlockPos(1, 0, -1), RoWTracks.blockTrackGag, true));
				list.add(Triple.of(new BlockPos(-2, 0, 1), RoWTracks.blockTrackGag, true));
				list.add(Triple.of(new BlockPos(2, 0, -1), RoWTracks.blockTrackGag, true));
				list.add(Triple.of(new BlockPos(1, 0, 1), RoWTracks.blockTrackGag, true));
				list.add(Triple.of(new BlockPos(1, 0, 2), RoWTracks.blockTrackGag, true));
				list.add(Triple.of(new BlockPos(-1, 0, -1), RoWTracks.blockTrackGag, true));
				list.add(Triple.of(new BlockPos(-1, 0, -2), RoWTracks.blockTrackGag, true));
				list.add(Triple.of(new BlockPos(-1, 0, 1), RoWTracks.blockTrackGag, true));
				list.add(Triple.of(new BlockPos(1, 0, -1), RoWTracks.blockTrackGag, true));
			} else if  (shape == EnumTrackShape.DIAMOND_SHARP) {
				list.add(Triple.of(new BlockPos(0, 0, 2), RoWTracks.blockTrackGag, true));
				list.add(Triple.of(new BlockPos(0, 0, -2), RoWTracks.blockTrackGag, true));
				// side picks where the second track leans: unmirrored adds (-2,0,1) and (2,0,-1),
				// mirrored adds (1,0,2) and (-1,0,-2).
				int side = mirrored ? 1 : -1;
				list.add(Triple.of(new BlockPos(side, 0, 1), RoWTracks.blockTrackGag, true));
				list.add(Triple.of(new BlockPos(-side, 0, -1), RoWTracks.blockTrackGag, true));
				if (!mirrored) {
					list.add(Triple.of(new BlockPos(2 * side, 0, 1), RoWTracks.blockTrackGag, true));
					list.add(Triple.of(new BlockPos(-2 * side, 0, -1), RoWTracks.blockTrackGag, true));
				} else {
					list.add(Triple.of(new BlockPos(side, 0, 2), RoWTracks.blockTrackGag, true));
					list.add(Triple.of(new BlockPos(-side, 0, -2), RoWTracks.blockTrackGag, true));
				}
			}
		} else if (shape == EnumTrackShape.TURNTABLE) {
			list.add(Triple.of(new BlockPos(0, 0, 0), RoWTracks.blockTurntable, true));
			for (int i = -1; i <= 1; i++) {
				for (int j = -1; j <= 1; j++) {
					if (i!=0 || j!=0) {
						list.add(Triple.of(new BlockPos(i, 0, j), RoWTracks.blockTrackGag, true));
					}
				}
			}
		}
		return list;
	}
	
	
	/**
	 * Adds the gags swept by a curve bending toward -x, or +x when mirrored. scalarB is an ordinal
	 * of the diagonal enum giving the turn angle, and scalarA + 0.5 is the size handed to every
	 * geometry helper.
	 */
	public static void addArc(ArrayList<Triple<BlockPos, Block, Boolean> > list, EnumRailway railway, int scalarA, int scalarB, boolean mirrored) {
		float radian = EnumDiagonal.byOrdinal(scalarB).getRadian();
		float r = UtilTrackGeometry.getCircularRadius((float) scalarA + 0.5f, radian);
		int H = UtilTrackGeometry.getCircularHeight((float) scalarA + 0.5f, radian);
		float h = UtilTrackGeometry.getCircularGap((float) scalarA + 0.5f, radian);
		list.add(Triple.of(new BlockPos(scalarA * (mirrored ? 1 : -1), 0, H - 1), RoWTracks.blockTrackGag, true));
		float l = UtilTrackGeometry.getCircularArc((float) scalarA + 0.5f, radian); // arc length
		// For example l = 3.2 gives n = 20, and samples i = 1..19 skip the exact ends at angle 0
		// and at the full turn.
		float n = 5 * (int) Math.ceil(l); // five subdivisions per unit of arc length
		// Five lines are traced: the centreline r, r ± g at half the gauge plus an eighth of a
		// block, and r ± g2 at a quarter of the gauge plus an eighth.
		float g = railway.getGauge().getWidth()/2f + 0.125f;
		float g2 = railway.getGauge().getWidth()/4f + 0.125f;
		BlockPos prevPos1 = new BlockPos(0,0,0);
		BlockPos prevPos2 = new BlockPos(0,0,0);
		BlockPos prevPos3 = new BlockPos(0,0,0);
		BlockPos prevPos4 = new BlockPos(0,0,0);
		BlockPos prevPos5 = new BlockPos(0,0,0);
		// Joint cell left free of gags: (-scalarA, 0, H) unmirrored, (scalarA+1, 0, H-1) mirrored;
		// scalarA = 3 with H = 5 gives (-3,0,5) beside the end block (-3,0,4).
		BlockPos fitting = new BlockPos(
				(scalarA + (mirrored ? 1 : 0)) * (mirrored ? 1 : -1),
				0,
				H - 1 + (mirrored ? 0 : 1)
		);
		for (int i = 1; i< n; ++i) {
			float a = radian * i / n;
			// Each line is a circle around (0.5 + r, h): the cosine term bends it sideways, the
			// sine term carries it forward, and x is negated unless mirrored.
			int x1 = (int) Math.floor((0.5f + r - (r + g)*Math.cos(a))) * (mirrored ? 1 : -1);
			int z1 = (int) Math.floor(h + (r + g)*Math.sin(a));
			int x2 = (int) Math.floor((0.5f + r - (r - g)*Math.cos(a))) * (mirrored ? 1 : -1);
			int z2 = (int) Math.floor(h + (r - g)*Math.sin(a));
			int x3 = (int) Math.floor((0.5f + r - r*Math.cos(a))) * (mirrored ? 1 : -1);
			int z3 = (int) Math.floor(h + r*Math.sin(a));
			int x4 = (int) Math.floor((0.5f + r - (r + g2)*Math.cos(a))) * (mirrored ? 1 : -1);
			int z4 = (int) Math.floor(h + (r + g2)*Math.sin(a));
			int x5 = (int) Math.floor((0.5f + r - (r - g2)*Math.cos(a))) * (mirrored ? 1 : -1);
			int z5 = (int) Math.floor(h + (r - g2)*Math.sin(a));
			BlockPos pos1 = new BlockPos(x1, 0, z1);
			BlockPos pos2 = new BlockPos(x2, 0, z2);
			BlockPos pos3 = new BlockPos(x3, 0, z3);
			BlockPos pos4 = new BlockPos(x4, 0, z4);
			BlockPos pos5 = new BlockPos(x5, 0, z5);
			// prevPos starts at the origin, so a first sample in the anchor cell is dropped; after
			// that each line only skips a repeat of its own last cell, so cells shared between
			// lines can appear twice.
			if (!pos1.equals(prevPos1) && !pos1.equals(fitting)) {
				list.add(Triple.of(pos1, RoWTracks.blockTrackGag, true));
				prevPos1 = pos1;
			}
			if (!pos2.equals(prevPos2) && !pos2.equals(fitting)) {
				list.add(Triple.of(pos2, RoWTracks.blockTrackGag, true));
				prevPos2 = pos2;
			}
			if (!pos3.equals(prevPos3) && !pos3.equals(fitting)) {
				list.add(Triple.of(pos3, RoWTracks.blockTrackGag, true));
				prevPos3 = pos3;
			}
			if (!pos4.equals(prevPos4) && !pos4.equals(fitting)) {
				list.add(Triple.of(pos4, RoWTracks.blockTrackGag, true));
				prevPos4 = pos4;
			}
			if (!pos5.equals(prevPos5) && !pos5.equals(fitting)) {
				list.add(Triple.of(pos5, RoWTracks.blockTrackGag, true));
				prevPos5 = pos5;
			}
		}
	}
}
