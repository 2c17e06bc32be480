/*
 * Lays a turntable beside a straight, puts a flatbed on the straight, and after setting the table
 * turning watches the rear axle of the car's RollerFrame2A tick by tick until it reports being off
 * the track.
 */
package net.valnelix.row.stock.core.roller;

import static net.valnelix.row.stock.Stocks.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.valnelix.row.Play;
import net.valnelix.row.stock.core.RollingStock;

class RollerAxleTest {

	@Test
	void anAxleRollingOntoATurningTurntableIsOffTheTrackAsItEnters() {
		Play play = play();
		play.act("look 0", "hold row:itemTrack750-regularTurntable3", "click 0 64 0 up", "hold row:itemTrack1000-regularStraight16", "click 0 64 2 up");
		RollingStock car = spawn(play, "CarFlatbed", 0, 6);
		RollerFrame2A frame = (RollerFrame2A) car.getFrame();
		play.act("tick 25", "click 0 65 0 up");
		car.field_70179_y = -0.2;
		// The rear axle leads onto the table, which is still turning.
		boolean off = false;
		// The loop stops at the first tick where the rear axle is off the track while its posZ is
		// still above -1; the 40-tick bound makes a car that never leaves the track fail the
		// assertion instead of looping on.
		for (int i = 0; i < 40 && !off; i++) {
			play.act("tick");
			off = !frame.axleRear.isOnTrack() && frame.axleRear.posZ > -1;
		}
		assertTrue(off);
	}
}
