/*
 * Plays scripted clicks against the track blocks and checks the server and client worlds. A
 * pointer block beside a switch attaches to it and throws it, the prybar changes a piece's
 * railway, an empty-handed click prints the tile's state, a turntable turns and locks, and
 * breaking any cell of a piece removes all of it. The pointer helper reads the tile at height 65,
 * one above the clicked ground at 64.
 */
package net.valnelix.row.track.block;

import static net.valnelix.row.track.TrackWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.valnelix.row.Play;
import net.valnelix.row.common.enumerate.EnumDirectionSWNE;
import net.valnelix.row.track.RoWTracks;
import net.valnelix.row.track.enumeration.EnumRailway;
import net.valnelix.row.track.tileentity.TilePointer;
import net.valnelix.row.track.tileentity.TileTrackSWNE;
import net.valnelix.row.track.tileentity.TileTurntable;
import net.valnelix.row.track.util.UtilTrackGeometry;

class TrackBlocksTest {

	private static TilePointer pointer(World world, int x, int z) {
		return (TilePointer) world.func_175625_s(new BlockPos(x, 65, z));
	}

	@Test
	void aPointerBesideASwitchAttachesAndFlipsIt() {
		Play play = play();
		// The switch tool's two clicks lay a switch with its origin at 0 65 0; the straight laid
		// next at 10 0 gives the second pointer a neighbour that is not a switch.
		play.act("hold row:itemTrackToolSwitchCircular", "click 0 64 0 up", "click 5 64 10 up");
		play.act("hold row:itemTrack1000-regularStraight16", "look 0", "click 10 64 0 up");
		// Pointers go at -2 1, beside the switch, and at 8 1, beside the straight; the -2 1
		// pointer is then clicked with an empty hand.
		play.act("hold row:blockPointer", "look 270", "click -2 64 1 up", "click 8 64 1 up", "hold none", "click -2 65 1 up");
		TilePointer attached = pointer(play.game.clientWorld, -2, 1);
		assertTrue(attached.attached);
		// The attached pointer's offset must match the switch pointer height computed from the
		// same railway, span and angle.
		assertEquals(UtilTrackGeometry.getSwitchPointerHeight(EnumRailway.RW750STAGGERED, 5.5F, UtilTrackGeometry.ANGLE45), attached.offset);
		assertFalse(pointer(play.game.serverWorld, 8, 1).attached);
		TileTrackSWNE server = tile(play.game.serverWorld, 0, 65, 0), client = tile(play.game.clientWorld, 0, 65, 0);
		// The first throw marks the switch activated on the client at once; after 10 more ticks
		// and a second throw, progress is 10 and the server is activated too.
		assertTrue(client.activated);
		play.act("tick 10", "click -2 65 1 up");
		assertEquals(10, client.progress);
		assertTrue(server.activated);
		// One more throw and 20 ticks bring the switch back to unactivated with progress 0 on both
		// sides.
		play.act("tick 10", "click -2 65 1 up", "tick 20");
		assertFalse(client.activated);
		assertEquals(0, client.progress);
		assertEquals(0, server.progress);
		// Clicking the unattached pointer must leave the straight beside it unactivated.
		play.act("click 8 65 1 up");
		assertFalse(tile(play.game.serverWorld, 10, 65, 0).activated);
	}

	@Test
	void thePrybarCyclesTheRailTypeAndAnEmptyHandPrintsTheOrigin() {
		Play play = play();
		// A prybar click moves the 1000 straight to RW1500REGULAR, the next railway it cycles to.
		play.act("hold row:itemTrack1000-regularStraight16", "look 0", "click 0 64 0 up", "hold row:prybar", "click 0 65 0 up");
		assertEquals(EnumRailway.RW1500REGULAR, tile(play.game.clientWorld, 0, 65, 0).railway);
		// The empty-hand click prints a dashes line, then client, then good tile; the server lines
		// follow later in the output, so only their presence is checked.
		List<String> lines = play.act("hold none", "click 0 65 0 up");
		assertEquals(List.of("-----", "client", "good tile"), lines.subList(0, 3));
		assertTrue(lines.contains("server"));
		assertTrue(lines.contains("railway: RW1500REGULAR"));
	}

	@Test
	void theTurntableTurnsAQuarterLocksAndSnaps() {
		Play play = play();
		// One empty-hand click and 9 ticks set the client target to WEST while the azimuth is
		// still 0, so the target changes before the plate moves.
		play.act("hold row:itemTrack750-regularTurntable3", "click 0 64 0 up", "hold none", "click 0 65 0 up", "tick 9");
		TileTurntable server = (TileTurntable) tile(play.game.serverWorld, 0, 65, 0), client = (TileTurntable) tile(play.game.clientWorld, 0, 65, 0);
		assertEquals(EnumDirectionSWNE.WEST, client.target);
		assertEquals(0F, client.azimuth);
		// A sneaking click and 92 more ticks leave the target at WEST and the azimuth at 90, a
		// quarter turn, on both sides.
		play.act("sneak on", "click 0 65 0 up", "tick 92");
		assertEquals(EnumDirectionSWNE.WEST, server.target);
		assertEquals(90F, server.azimuth);
		assertEquals(90F, client.azimuth);
		// A second sneaking click, then sneak off and 101 ticks, ends with the target SOUTH and
		// the azimuth back at 0.
		play.act("click 0 65 0 up", "sneak off", "tick 101");
		assertEquals(EnumDirectionSWNE.SOUTH, client.target);
		assertEquals(0F, client.azimuth);
	}

	@Test
	void breakingAtTheOriginOrAGagRemovesTheWholePiece() {
		Play play = play();
		// Three 16-long straights at x 0, 2 and 4 give 3 origins and 45 gag cells.
		play.act("hold row:itemTrack1000-regularStraight16", "look 0", "click 0 64 0 up", "click 2 64 0 up", "click 4 64 0 up");
		// Breaking the first piece at its origin and the second at its gag 2 65 9 removes both
		// whole, so only the x 4 piece stays: 1 origin, 15 gags and 16 parts up to 4 65 15.
		play.act("break 0 65 0", "break 2 65 9");
		for (World world : new World[] {play.game.serverWorld, play.game.clientWorld}) {
			assertEquals(1, count(world, RoWTracks.blockTrackSWNE));
			assertEquals(15, count(world, RoWTracks.blockTrackGag));
			assertEquals(16, parts(world).size());
			assertTrue(parts(world).contains(new BlockPos(4, 65, 15)));
		}
	}
}
