/*
 * Checks the cells that UtilTrackStructure.getStructure lists for several track shapes on the
 * RW750REGULAR railway, comparing positions as "x,y,z" strings. The switch and wye tests build
 * their expected lists from the plain curve's cells, so they keep passing when the curve changes
 * in the same way.
 */
package net.valnelix.row.track.util;

import static net.valnelix.row.track.enumeration.EnumTrackShape.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.tuple.Triple;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.valnelix.row.track.enumeration.EnumDiagonal;
import net.valnelix.row.track.enumeration.EnumRailway;
import net.valnelix.row.track.enumeration.EnumTrackShape;

class UtilTrackStructureTest {

	private static final EnumRailway RW = EnumRailway.RW750REGULAR;

	/**
	 * Keeps only each triple's position, in the order getStructure yields them, so the assertions
	 * check the order as well as the set of cells.
	 */
	private static List<String> cells(EnumTrackShape shape, int a, int b, boolean mirrored) {
		List<String> out = new ArrayList<>();
		for (Triple<BlockPos, Block, Boolean> t : UtilTrackStructure.getStructure(shape, RW, a, b, mirrored))
			out.add(t.getLeft().func_177958_n() + "," + t.getLeft().func_177956_o() + "," + t.getLeft().func_177952_p());
		return out;
	}

	@Test
	void aDiagonalFollowsTheWorkedExample() {
		assertEquals(List.of("0,0,0", "1,0,0", "-1,0,0", "0,0,1", "-1,0,1", "-2,0,1"), cells(DIAGONAL, 2, 0, false));
	}

	@Test
	void aCurveListsItsEndTileButNeverTheFittingTile() {
		// scalarA 3 at ordinal 2 (atan 3) gives H = 5, the comment's example
		assertEquals(5, UtilTrackGeometry.getCircularHeight(3.5f, EnumDiagonal.byOrdinal(2).getRadian()));
		// With scalarA 3 at ordinal 2, the second entry is the end tile, and mirroring flips the
		// sign of its x.
		List<String> plain = cells(CIRCULAR, 3, 2, false), mirrored = cells(CIRCULAR, 3, 2, true);
		assertEquals("-3,0,4", plain.get(1));
		assertEquals("3,0,4", mirrored.get(1));
		assertFalse(plain.contains("-3,0,5"));
		assertFalse(mirrored.contains("4,0,4"));
	}

	@Test
	void aCircularSwitchIsTheCurvePlusAStraightLeg() {
		int h = UtilTrackGeometry.getSwitchCircularHeight(RW, 3.5f, EnumDiagonal.byOrdinal(4).getRadian());
		List<String> expected = cells(CIRCULAR, 3, 4, false);
		// The straight leg adds cells at z 1 through h - 1, appended after all of the curve's
		// cells.
		for (int i = 1; i < h; i++) expected.add("0,0," + i);
		assertEquals(expected, cells(SWITCH_CIRCULAR, 3, 4, false));
	}

	@Test
	void aWyeBranchesBothWays() {
		List<String> expected = cells(CIRCULAR, 3, 4, false), mirrored = cells(CIRCULAR, 3, 4, true);
		// The mirrored curve's first cell is skipped, so the cell the two branches share appears
		// once.
		expected.addAll(mirrored.subList(1, mirrored.size()));
		assertEquals(expected, cells(SWITCH_WYE, 3, 4, false));
	}

	@Test
	void climbsAndDescentsAreSymmetric() {
		assertEquals(List.of("0,0,0", "0,0,1", "0,1,2", "0,1,3"), cells(SLOPE_STRAIGHT, 4, 2, false));
		// With a negative second argument, the same four cells step to y -1 instead of y 1.
		assertEquals(List.of("0,0,0", "0,0,1", "0,-1,2", "0,-1,3"), cells(SLOPE_STRAIGHT, 4, -2, false));
	}
}
