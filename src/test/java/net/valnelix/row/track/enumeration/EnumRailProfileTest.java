package net.valnelix.row.track.enumeration;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EnumRailProfileTest {

	@Test
	void extendedContactCountsFootWebAndHead() {
		assertEquals(0.25f, EnumRailProfile.RP750REGULAR.getWorkingHeight(), 1e-6f);
	}
}
