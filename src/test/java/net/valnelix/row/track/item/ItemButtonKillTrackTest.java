/*
 * Places straights at x 16, 0 and 2, then uses the kill button in the air and checks which pieces
 * it removes.
 */
package net.valnelix.row.track.item;

import static net.valnelix.row.track.TrackWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.valnelix.row.Play;
import net.valnelix.row.track.RoWTracks;

class ItemButtonKillTrackTest {

	@Test
	void theButtonRemovesEveryPieceInRangeOnceAndNoOther() {
		Play play = play();
		play.act("hold row:itemTrack1000-regularStraight16", "look 0", "click 16 64 0 up", "click 0 64 0 up", "click 2 64 0 up");
		// Outside creative mode the button prints nothing and removes nothing.
		assertTrue(play.act("hold row:buttonKillTrack", "air").isEmpty());
		// In creative mode, one use prints a remove line for the piece at x 0, one for x 2 and a
		// dashes line, and that block of lines appears twice.
		List<String> lines = play.act("creative on", "air", "creative off");
		String[] each = {"Trying to remove track at 0, 65, 0", "Trying to remove track at 2, 65, 0", "----------"};
		assertEquals(List.of(each[0], each[1], each[2], each[0], each[1], each[2]), lines);
		// Both worlds keep only the piece at x 16, which lies out of the button's range: one
		// origin and 16 parts up to 16 65 15.
		for (World world : new World[] {play.game.serverWorld, play.game.clientWorld}) {
			assertEquals(1, count(world, RoWTracks.blockTrackSWNE));
			assertEquals(16, parts(world).size());
			assertTrue(parts(world).contains(new BlockPos(16, 65, 15)));
		}
	}
}
