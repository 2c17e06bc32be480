package net.valnelix.row.track.enumeration;

import static net.valnelix.row.track.enumeration.EnumDiagonal.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EnumDiagonalTest {

	@Test
	void angleFollowsTheBase() {
		assertEquals(45f, DIAGONAL_1.getDegree(), 1e-4f);
		assertEquals(26.565f, DIAGONAL_2.getDegree(), 1e-3f);
		// a negative base uses atan(1 - base)
		assertEquals(71.565f, DIAGONAL_12.getDegree(), 1e-3f);
		assertEquals((float) Math.PI / 2, DIAGONAL_INF.getRadian(), 1e-6f);
		assertEquals(0f, DIAGONAL_ZERO.getRadian());
		for (EnumDiagonal d : values())
			assertEquals((float) Math.toDegrees(d.getRadian()), d.getDegree(), 1e-4f);
	}

	@Test
	void byOrdinalTakesDeclarationOrderAndFallsBackToOne() {
		assertEquals(DIAGONAL_14, byOrdinal(1));
		assertEquals(DIAGONAL_1, byOrdinal(4));
		assertEquals(DIAGONAL_4, byOrdinal(7));
		assertEquals(DIAGONAL_1, byOrdinal(0));
		assertEquals(DIAGONAL_1, byOrdinal(8));
	}
}
