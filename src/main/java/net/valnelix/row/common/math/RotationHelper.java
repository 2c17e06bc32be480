/*
 * Turns horizontal coordinates by quarter turns chosen by an EnumDirectionSWNE, with SOUTH as the
 * identity and the vertical coordinate passed through unchanged. Every overload uses the same
 * mapping, so turning the SOUTH step (0, 1) by a direction yields that direction's ort step.
 */
package net.valnelix.row.common.math;

import javax.vecmath.Vector3f;

import net.minecraft.util.math.BlockPos;
import net.valnelix.row.common.enumerate.EnumDirectionSWNE;

public class RotationHelper {

    /**
     * EAST maps (x, z) to (z, -x), so (0, 1) becomes (1, 0); WEST gives (-z, x) and NORTH negates
     * both.
     */
    public static int[] rotateByDir(int x, int z, EnumDirectionSWNE dir) {
        switch (dir) {
            case SOUTH:
                return new int[]{x, z};
            case EAST: default:
                return new int[]{z, -x};
            case WEST:
                return new int[]{-z, x};
            case NORTH:
                return new int[]{-x, -z};
        }
    }

    public static float[] rotateByDir(float x, float z, EnumDirectionSWNE dir) {
        switch (dir) {
            case SOUTH:
                return new float[]{x, z};
            case EAST: default:
                return new float[]{z, -x};
            case WEST:
                return new float[]{-z, x};
            case NORTH:
                return new float[]{-x, -z};
        }
    }

    public static Vector3f rotateByDir(Vector3f vec, EnumDirectionSWNE dir) {
        switch (dir) {
            case SOUTH:
                // The argument itself comes back rather than a new vector, so changing the result
                // also changes vec.
                return vec;
            case EAST: default:
                return new Vector3f(vec.z, vec.y, -vec.x);
            case WEST:
                return new Vector3f(-vec.z, vec.y, vec.x);
            case NORTH:
                return new Vector3f(-vec.x, vec.y, -vec.z);
        }
    }

    public static BlockPos rotateByDir(BlockPos pos, BlockPos anchor, EnumDirectionSWNE dir) {
        // pos is turned before the anchor's coordinates are applied, so the turn pivots about the
        // coordinate zero, not about the anchor.
        return rotateByDir(pos, dir).func_177982_a(anchor.func_177958_n(),
                anchor.func_177956_o(), anchor.func_177952_p());
    }

    public static BlockPos rotateByDir(BlockPos pos, EnumDirectionSWNE dir) {
        // Same mapping as the Vector3f overload; for SOUTH the given pos itself is returned.
        switch (dir) {
            case SOUTH:
                return pos;
            case EAST: default:
                return new BlockPos(pos.func_177952_p(), pos.func_177956_o(), -pos.func_177958_n());
            case WEST:
                return new BlockPos(-pos.func_177952_p(), pos.func_177956_o(), pos.func_177958_n());
            case NORTH:
                return new BlockPos(-pos.func_177958_n(), pos.func_177956_o(), -pos.func_177952_p());
        }
    }

}
