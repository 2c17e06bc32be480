package net.valnelix.row.track.enumeration;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EnumGaugeTest {

	@Test
	void widthIsTheLabelsMillimetresInMetres() {
		for (EnumGauge g : EnumGauge.values())
			assertEquals(Integer.parseInt(g.getName().replace("mm", "")) / 1000f, g.getWidth(), 1e-6f, g.getName());
	}
}
