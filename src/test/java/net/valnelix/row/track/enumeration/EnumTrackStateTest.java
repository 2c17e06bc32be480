/*
 * Checks the index and name lookups of EnumTrackState.
 */
package net.valnelix.row.track.enumeration;

import static net.valnelix.row.track.enumeration.EnumTrackState.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EnumTrackStateTest {

	@Test
	void byIndexFindsEachStateAndWraps() {
		for (EnumTrackState s : values())
			assertEquals(s, byIndex(s.getIndex()));
		// getIndex and byIndex give back every value, and 7 wraps round to RAILS.
		assertEquals(RAILS, byIndex(7));
	}

	@Test
	void byNameGivesNullForUnknownWhileTheSafeLookupGivesMarkup() {
		// Names match in any case; for unknown names and null, byName gives null and byNameSafely
		// gives MARKUP.
		assertEquals(WORKING, byName("Working"));
		assertNull(byName("rusty"));
		assertEquals(DAMAGED, byNameSafely("DAMAGED"));
		assertEquals(MARKUP, byNameSafely("rusty"));
		assertEquals(MARKUP, byNameSafely(null));
	}
}
