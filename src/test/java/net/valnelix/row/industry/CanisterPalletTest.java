/*
 * Checks that clicking the top face of the block at (3, 64, 3) with the canister item places the
 * canister block one above it, at y 65, in both the client world and the server world.
 */
package net.valnelix.row.industry;

import static net.valnelix.row.track.TrackWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.valnelix.row.Play;

class CanisterPalletTest {

	@Test
	void thePalletPlacesFromItsItem() {
		Play play = play();
		play.act("hold row:itemCanister", "click 3 64 3 up");
		assertSame(RoWIndustry.blockCanister, block(play.game.clientWorld, 3, 65, 3));
		assertSame(RoWIndustry.blockCanister, block(play.game.serverWorld, 3, 65, 3));
	}
}
