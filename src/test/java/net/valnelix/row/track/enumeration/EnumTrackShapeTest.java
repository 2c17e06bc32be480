/*
 * Checks the name and index lookups of EnumTrackShape.
 */
package net.valnelix.row.track.enumeration;

import static net.valnelix.row.track.enumeration.EnumTrackShape.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EnumTrackShapeTest {

	@Test
	void byNameIgnoresCaseAndFallsBackToStraight() {
		// Case is ignored, so DIAMONDSTRAIGHT and switchWye match; an unknown name and null both
		// give STRAIGHT.
		assertEquals(DIAMOND_STRAIGHT, byName("DIAMONDSTRAIGHT"));
		assertEquals(SWITCH_WYE, byName("switchWye"));
		assertEquals(STRAIGHT, byName("spiral"));
		assertEquals(STRAIGHT, byName(null));
	}

	@Test
	void byIndexKeepsDeclarationOrderAndWraps() {
		for (EnumTrackShape s : values())
			assertEquals(s, byIndex(s.ordinal()));
		// byIndex takes an ordinal and wraps, so 13 gives DIAGONAL.
		assertEquals(DIAGONAL, byIndex(13));
	}
}
