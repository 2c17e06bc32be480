package net.valnelix.row.track.enumeration;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EnumRailModelLengthTest {

	@Test
	void lengthIsTheNumberInTheNameOverSixteen() {
		for (EnumRailModelLength l : EnumRailModelLength.values())
			assertEquals(Integer.parseInt(l.name().substring(3)) / 16f, l.getLength(), 1e-6f, l.name());
	}
}
