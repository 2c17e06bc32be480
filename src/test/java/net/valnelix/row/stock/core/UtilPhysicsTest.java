/*
 * Checks that decelerateSimply scales all three fields of an EntityDismount together by an amount
 * set by its second argument.
 */
package net.valnelix.row.stock.core;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class UtilPhysicsTest {

	@Test
	void decelerationKeepsOnlyTheFractionOfThePower() {
		// With -1.2 each field ends at 0.2 of its start (1 to 0.2, -2 to -0.4, 3 to 0.6); with 1
		// every field becomes exactly 0.
		EntityDismount e = new EntityDismount(null);
		e.field_70159_w = 1;
		e.field_70181_x = -2;
		e.field_70179_y = 3;
		UtilPhysics.decelerateSimply(e, -1.2f);
		assertArrayEquals(new double[]{0.2, -0.4, 0.6}, new double[]{e.field_70159_w, e.field_70181_x, e.field_70179_y}, 1e-6);
		UtilPhysics.decelerateSimply(e, 1f);
		assertArrayEquals(new double[]{0, 0, 0}, new double[]{e.field_70159_w, e.field_70181_x, e.field_70179_y}, 0);
	}
}
