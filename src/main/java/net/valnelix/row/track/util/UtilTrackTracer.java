/*
 * Lists the cells a straight track run covers from its origin, turned to a compass facing.
 */
package net.valnelix.row.track.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.BlockPos;
import net.valnelix.row.common.enumerate.EnumDirectionSWNE;
import net.valnelix.row.track.enumeration.EnumGauge;
import net.valnelix.row.track.enumeration.EnumTrackShape;

public class UtilTrackTracer {
	
	/**
	 * Shape and gauge are ignored; a length of 1 or less yields an empty list, otherwise z =
	 * 1..length, so length 3 facing EAST gives x = 1, 2, 3.
	 */
	public static List<BlockPos> traceTrack(EnumTrackShape shape, int length, EnumGauge gauge, EnumDirectionSWNE direction) {
		ArrayList<BlockPos> result = new ArrayList<BlockPos>();
		if (length <= 1) {
			return result;
		}
		for (int i = 1; i <= length; i++) {
			result.add(rotXZByY(0, i, direction));
		}
		return result;
	}
	
	/**
	 * Any facing other than WEST, NORTH or EAST keeps the offset unchanged.
	 */
	public static BlockPos rotXZByY(int x, int z, EnumDirectionSWNE direction) {
		switch (direction) {
		case WEST:
			return new BlockPos(-z, 0, x);
		case NORTH:
			return new BlockPos(-x, 0, -z);
		case EAST:
			return new BlockPos(z, 0, -x);
		default:
			return new BlockPos(x, 0, z);
		}
	}
	
}
