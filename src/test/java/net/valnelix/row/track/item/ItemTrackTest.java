/*
 * Places each fixed track item with place, checks the result on the server and client, then breaks
 * it so the next placement starts on empty ground. place checks the block type, the shape and
 * railway against the item, and the tile's NBT on both sides. It also checks that the gag count
 * equals the item's distinct structure cells minus the origin. The second test checks that refused
 * placements leave the world as it was.
 */
package net.valnelix.row.track.item;

import static net.valnelix.row.track.TrackWorld.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.apache.commons.lang3.tuple.Triple;
import org.junit.jupiter.api.Test;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.valnelix.row.Play;
import net.valnelix.row.track.RoWTracks;
import net.valnelix.row.track.enumeration.EnumTrackShape;
import net.valnelix.row.track.tileentity.TileTrackSWNE;
import net.valnelix.row.track.tileentity.TileTurntable;
import standin.Loader;

class ItemTrackTest {

	private static final String[] STRAIGHTS = {"1000-regularStraight16", "1500-regularStraight16", "500-regularStraight16"};
	private static final String[] CURVES = {"1000-regularCircular16", "1500-regularCircular64", "500-regularCircular8", "2000-regularCircular67", "3000-regularCircular70"};

	/** Places the item at 0 65 -90 with the yaw; checks the piece on both sides; breaks it again. */
	private static TileTrackSWNE place(Play play, String item, int yaw) {
		// The item is looked up by its registry name so its own shape, railway and structure set
		// what the piece must be.
		ItemTrack track = (ItemTrack) Loader.items.get("row:itemTrack" + item);
		play.act("hold row:itemTrack" + item, "look " + yaw, "click 0 64 -90 up");
		World server = play.game.serverWorld, client = play.game.clientWorld;
		TileTrackSWNE tile = tile(server, 0, 65, -90);
		// A turntable item must yield blockTurntable, and every other shape blockTrackSWNE.
		assertSame(track.getShape() == EnumTrackShape.TURNTABLE ? RoWTracks.blockTurntable : RoWTracks.blockTrackSWNE, block(client, 0, 65, -90), item);
		assertEquals(track.getShape(), tile.shape);
		assertEquals(track.getRailway(), tile.railway);
		// Writing both tiles to fresh NBT and comparing shows the client holds the same tile state
		// as the server.
		assertEquals(tile.func_189515_b(new NBTTagCompound()), tile(client, 0, 65, -90).func_189515_b(new NBTTagCompound()));
		// Distinct left elements of the structure are the footprint cells; a straight has 16, one
		// origin and 15 gags.
		long size = track.getStructure(tile.mirrored).stream().map(Triple::getLeft).distinct().count();
		assertEquals(size - 1, count(server, RoWTracks.blockTrackGag));
		assertEquals(size - 1, count(client, RoWTracks.blockTrackGag));
		assertEquals(size, parts(server).size());
		assertEquals(parts(server), parts(client));
		// Breaking the origin clears the whole piece, so each call starts on empty ground.
		play.act("break 0 65 -90");
		assertTrue(parts(client).isEmpty());
		return tile;
	}

	@Test
	void eachFixedPiecePlacesFromItsItemOnBothSides() {
		Play play = play();
		for (String item : STRAIGHTS) assertEquals(16, place(play, item, 0).scalarA);
		for (String item : CURVES) {
			// Yaw 10 lays each curve unmirrored and yaw -10 mirrored.
			assertFalse(place(play, item, 10).mirrored, item);
			assertTrue(place(play, item, -10).mirrored, item);
		}
		assertTrue(place(play, "750-regularTurntable3", 0) instanceof TileTurntable);
	}

	@Test
	void aBlockedUnsupportedOrSideFootprintPlacesNothing() {
		Play play = play();
		play.act("hold row:itemTrack1000-regularStraight16", "look 0", "click 0 64 0 up");
		long before = count(play.game.serverWorld, RoWTracks.blockTrackGag);
		// A crossing straight at 4 4 facing 90 is blocked, one at 0 90 is unsupported, and a click
		// on the north face at 10 64 0 prints nothing.
		assertEquals(List.of("Can't place this track here"), play.act("look 90", "click 4 64 4 up"));
		assertEquals(List.of("Can't place this track here"), play.act("look 0", "click 0 64 90 up"));
		assertTrue(play.act("click 10 64 0 north").isEmpty());
		// The unchanged gag count, single origin and 16 parts show that no refused piece left a
		// block behind.
		assertEquals(before, count(play.game.serverWorld, RoWTracks.blockTrackGag));
		assertEquals(1, count(play.game.clientWorld, RoWTracks.blockTrackSWNE));
		assertEquals(16, parts(play.game.clientWorld).size());
	}
}
