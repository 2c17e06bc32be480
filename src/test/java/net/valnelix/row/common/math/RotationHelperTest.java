/*
 * Checks RotationHelper.rotateByDir. Its int, float, Vector3f and BlockPos forms turn alike and
 * keep y, and an anchor is added only after the offset is turned.
 */
package net.valnelix.row.common.math;

import static org.junit.jupiter.api.Assertions.*;

import javax.vecmath.Vector3f;

import org.junit.jupiter.api.Test;

import net.minecraft.util.math.BlockPos;
import net.valnelix.row.common.enumerate.EnumDirectionSWNE;

class RotationHelperTest {

	private static int[] xyz(BlockPos p) {
		return new int[]{p.func_177958_n(), p.func_177956_o(), p.func_177952_p()};
	}

	@Test
	void rotatingSouthsUnitGivesEachDirectionsOrt() {
		for (EnumDirectionSWNE dir : EnumDirectionSWNE.values()) {
			Vector3f ort = dir.ort(1f);
			// (0,1) turned by each direction gives that direction's unit step, so SOUTH leaves
			// coordinates unturned.
			assertArrayEquals(new int[]{(int) ort.x, (int) ort.z}, RotationHelper.rotateByDir(0, 1, dir), dir.getName());
		}
	}

	@Test
	void allFormsTurnAlikeAndKeepY() {
		for (EnumDirectionSWNE dir : EnumDirectionSWNE.values()) {
			int[] i = RotationHelper.rotateByDir(2, 5, dir);
			assertArrayEquals(new float[]{i[0], i[1]}, RotationHelper.rotateByDir(2f, 5f, dir));
			assertEquals(new Vector3f(i[0], 7, i[1]), RotationHelper.rotateByDir(new Vector3f(2, 7, 5), dir));
			assertArrayEquals(new int[]{i[0], 7, i[1]}, xyz(RotationHelper.rotateByDir(new BlockPos(2, 7, 5), dir)));
		}
	}

	@Test
	void theOffsetTurnsAboutTheOriginAndTheAnchorIsOnlyAdded() {
		// (1,2,3) turned EAST becomes (3,2,-1); adding the anchor (10,20,30) gives (13,22,29).
		assertArrayEquals(new int[]{13, 22, 29}, xyz(RotationHelper.rotateByDir(new BlockPos(1, 2, 3), new BlockPos(10, 20, 30), EnumDirectionSWNE.EAST)));
	}
}
