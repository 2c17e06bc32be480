/*
 * Pins byOrdinal of EnumDiagonal and the degree pairs of mirrored slopes.
 */
package net.valnelix.row.track.enumeration;

import static net.valnelix.row.track.enumeration.EnumDiagonal.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EnumDiagonalTest {

	@Test
	void byOrdinalTakesDeclarationOrderAndFallsBackToOne() {
		// byOrdinal maps 1 to DIAGONAL_14, 4 to DIAGONAL_1 and 7 to DIAGONAL_4, while 0 and 8 both
		// fall back to DIAGONAL_1.
		assertEquals(DIAGONAL_14, byOrdinal(1));
		assertEquals(DIAGONAL_1, byOrdinal(4));
		assertEquals(DIAGONAL_4, byOrdinal(7));
		assertEquals(DIAGONAL_1, byOrdinal(0));
		assertEquals(DIAGONAL_1, byOrdinal(8));
	}

	@Test
	void aNegativeBaseMirrorsItsPositiveSlope() {
		// Each pair is complementary, so the two degrees add to 90.
		assertEquals(90f, DIAGONAL_12.getDegree() + DIAGONAL_2.getDegree(), 1e-3f);
		assertEquals(90f, DIAGONAL_14.getDegree() + DIAGONAL_4.getDegree(), 1e-3f);
	}
}
