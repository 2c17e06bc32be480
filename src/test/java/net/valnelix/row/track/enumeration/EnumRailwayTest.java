/*
 * Checks the index and name lookups of EnumRailway.
 */
package net.valnelix.row.track.enumeration;

import static net.valnelix.row.track.enumeration.EnumRailway.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EnumRailwayTest {

	@Test
	void byIndexFindsEachRailwayAndWraps() {
		// getIndex and byIndex give back every value; index 12 wraps round to RW750REGULAR.
		for (EnumRailway r : values())
			assertEquals(r, byIndex(r.getIndex()));
		assertEquals(RW750REGULAR, byIndex(12));
	}

	@Test
	void namesMatchIgnoringCaseAndTheSafeLookupFallsBack() {
		// byName ignores case and gives null for an unknown name; byNameSafely maps both unknown
		// names and null to RW750REGULAR.
		assertEquals(RW750REGULAR, byName("750-REGULAR"));
		assertNull(byName("750-unknown"));
		assertEquals(RW1000REGULAR, byNameSafely("1000-Regular"));
		assertEquals(RW750REGULAR, byNameSafely("750-unknown"));
		assertEquals(RW750REGULAR, byNameSafely(null));
	}
}
