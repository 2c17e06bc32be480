/*
 * Saves a game with two straights and checks the pieces count in the TrackManager data. It then
 * breaks one piece, loads the save and checks both worlds hold all 32 parts again, 2 × 16. The
 * escape and the break at the gag 2 65 15 check that the client got the data on logging in: the
 * second piece goes, leaving 1 origin and 16 parts.
 */
package net.valnelix.row.track.core;

import static net.valnelix.row.track.TrackWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.NBTTagCompound;
import net.valnelix.row.Play;
import net.valnelix.row.track.RoWTracks;

class TrackManagerTest {

	@Test
	void theTrackDataIsSavedLoadedAndSentToThePlayerWhoLogsIn() {
		Play play = play();
		play.act("hold row:itemTrack1000-regularStraight16", "look 0", "click 0 64 0 up", "click 2 64 0 up");
		NBTTagCompound saved = play.game.save();
		assertEquals(2, saved.func_74775_l("data").func_74775_l(TrackManager.nameBase).func_74762_e(TrackManager.pieces_count));
		play.act("break 0 65 0");
		play.game.load(saved);
		assertEquals(32, parts(play.game.serverWorld).size());
		assertEquals(parts(play.game.serverWorld), parts(play.game.clientWorld));
		play.act("escape", "break 2 65 15");
		assertEquals(1, count(play.game.clientWorld, RoWTracks.blockTrackSWNE));
		assertEquals(16, parts(play.game.clientWorld).size());
	}
}
