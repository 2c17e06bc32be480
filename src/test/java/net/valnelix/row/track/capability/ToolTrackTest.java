/*
 * Exercises the track tool, which lays a piece between two clicks. The first click fixes a start,
 * wheel steps choose the kind of piece, and the second click places it or prints a status line
 * saying why not. assertPiece reads the tile one block above the clicked ground and compares its
 * shape and two scalars, and several tests compare the server's and client's part sets. The switch
 * and diamond tools follow the same two-click pattern.
 */
package net.valnelix.row.track.capability;

import static net.valnelix.row.track.TrackWorld.*;
import static net.valnelix.row.track.enumeration.EnumTrackShape.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.world.World;
import net.valnelix.row.Play;
import net.valnelix.row.common.enumerate.EnumDirectionSWNE;
import net.valnelix.row.track.enumeration.EnumTrackShape;
import net.valnelix.row.track.tileentity.TileTrackSWNE;
import standin.Input;

class ToolTrackTest {

	private static void assertPiece(World world, int x, int z, EnumTrackShape shape, int scalarA, int scalarB) {
		TileTrackSWNE tile = tile(world, x, 65, z);
		assertNotNull(tile, x + " " + z);
		assertEquals(shape, tile.shape);
		assertEquals(scalarA, tile.scalarA);
		assertEquals(scalarB, tile.scalarB);
	}

	@Test
	void theWheelAfterTheFirstClickPicksStraightDiagonalOrCurve() {
		Play play = play();
		play.act("hold row:itemTrackTool");
		// Before any first click the wheel is not taken by the tool: Input.wheel returns false.
		assertFalse(Input.wheel(1));
		play.act("click 0 64 -40 up");
		wheel(play, 4);
		// Four wheel steps after the first click put scalarB at 8 in the player's capability.
		assertEquals(8, play.game.serverPlayer.getCapability(ToolTrackProvider.CAP_TOOL_TRACK, null).scalarB());
		// From 0 -40 to 1 0 the run spans 41 cells, so it is laid as straights of 16, 16 and 9
		// starting at z -40, -24 and -8.
		play.act("click 1 64 0 up");
		World client = play.game.clientWorld;
		assertPiece(client, 0, -40, STRAIGHT, 16, 0);
		assertPiece(client, 0, -24, STRAIGHT, 16, 0);
		assertPiece(client, 0, -8, STRAIGHT, 9, 0);
		play.act("click 10 64 0 up");
		wheel(play, 4);
		play.act("click 20 64 10 up");
		// Four steps from 10 0 to 20 10, ten blocks along each axis, give one DIAGONAL piece with
		// scalarA 11.
		assertPiece(client, 10, 0, DIAGONAL, 11, 0);
		play.act("click -20 64 0 up");
		// One step down picks a curve; from -20 0 to -25 20 the x distance of 5 becomes scalarA 5,
		// with scalarB 3.
		wheel(play, -1);
		play.act("click -25 64 20 up");
		assertPiece(client, -20, 0, CIRCULAR, 5, 3);
		assertEquals(parts(play.game.serverWorld), parts(client));
	}

	@Test
	void theSlopeKeepsItsLengthAndGradeLimits() {
		Play play = play();
		play.act("hold row:itemTrackTool", "click 0 64 0 up");
		wheel(play, 5);
		// After five steps, 0 0 to 0 6 is 7 cells long, below the minimum of 8, so the second
		// printed line refuses it.
		assertEquals(List.of("[status] Piece length: 7 is smaller than 8!"), play.act("click 0 64 6 up").subList(1, 2));
		play.act("click 0 64 0 up");
		wheel(play, 7);
		// Seven steps over 0 0 to 0 7 ask for a 3/8 grade, over the 1/4 limit, and no tile is
		// placed at the start.
		assertEquals(List.of("[status] Piece grade: 3/8 is steeper than 1/4!"), play.act("click 0 64 7 up").subList(1, 2));
		assertNull(tile(play.game.serverWorld, 0, 65, 0));
		play.act("click 0 64 0 up");
		wheel(play, 5);
		play.act("click 0 64 11 up");
		// Five steps over 0 0 to 0 11 pass both checks: SLOPE_STRAIGHT, length 12, scalarB 1.
		assertPiece(play.game.clientWorld, 0, 0, SLOPE_STRAIGHT, 12, 1);
	}

	@Test
	void aCurveSpanOutside1To15PlacesNothing() {
		Play play = play();
		play.act("hold row:itemTrackTool", "click 0 64 0 up");
		// With no wheel step, the span is the x distance between the clicks: 0 for 0 0 to 0 10 and
		// 16 for 0 0 to 16 20, both outside 1-15, and the refusal is the first line printed.
		assertEquals("[status] Piece span: 0 out of 1-15 range!", play.act("click 0 64 10 up").get(0));
		play.act("click 0 64 0 up");
		assertEquals("[status] Piece span: 16 out of 1-15 range!", play.act("click 16 64 20 up").get(0));
		assertTrue(parts(play.game.serverWorld).isEmpty());
	}

	@Test
	void sprintInvertsAndAClickIntoTheAirResets() {
		Play play = play();
		play.act("hold row:itemTrackTool", "click 0 64 0 up");
		wheel(play, 4);
		// Holding sprint over the second click turns the piece round: its tile sits at the far
		// end, 0 65 9, faces NORTH and has scalarA 10 for the ten cells 0 to 9.
		play.act("sprint on", "tick", "click 0 64 9 up", "sprint off", "tick");
		TileTrackSWNE tile = tile(play.game.clientWorld, 0, 65, 9);
		assertEquals(EnumDirectionSWNE.NORTH, tile.direction);
		assertEquals(10, tile.scalarA);
		// The air click drops the start at 5 0, so the click at 5 10 becomes a new first click and
		// places nothing.
		play.act("click 5 64 0 up", "air", "click 5 64 10 up");
		assertTrue(play.game.serverPlayer.getCapability(ToolTrackProvider.CAP_TOOL_TRACK, null).doneFirst());
		assertNull(tile(play.game.serverWorld, 5, 65, 0));
		// This air click clears the start left by the 5 10 click.
		play.act("air");
	}

	@Test
	void aNewGamesPlayerDoesNotTakeTheLastPlayersFirstClick() {
		// The first game's player is left holding a start at 0 0; in the new Play the click at 5
		// 10 must be a first click of its own and place no part.
		play().act("hold row:itemTrackTool", "click 0 64 0 up");
		Play play = new Play();
		play.act("escape", "hold row:itemTrackTool", "click 5 64 10 up");
		assertTrue(parts(play.game.serverWorld).isEmpty());
		assertTrue(play.game.serverPlayer.getCapability(ToolTrackProvider.CAP_TOOL_TRACK, null).doneFirst());
	}

	@Test
	void theSwitchToolsPlaceSwitchesAndDiamonds() {
		Play play = play();
		// The two circular switches run from 0 -40 to 5 -30 and from 0 -20 to -5 -10, bending to
		// opposite sides, so their mirrored flags must differ.
		play.act("hold row:itemTrackToolSwitchCircular", "click 0 64 -40 up", "click 5 64 -30 up", "click 0 64 -20 up", "click -5 64 -10 up");
		play.act("hold row:itemTrackToolSwitchWye", "click 20 64 -40 up", "click 23 64 -30 up");
		// Diamonds whose second click is 0, 3 and 2 blocks across (5, 3 and 5 ahead) come out as
		// DIAMOND_STRAIGHT, DIAMOND_DIAGONAL and DIAMOND_SHARP.
		play.act("hold row:itemTrackToolDiamond", "click -20 64 20 up", "click -20 64 25 up", "click 0 64 20 up", "click 3 64 23 up", "click 20 64 20 up", "click 22 64 25 up");
		World client = play.game.clientWorld;
		assertPiece(client, 0, -40, SWITCH_CIRCULAR, 5, 4);
		assertPiece(client, 0, -20, SWITCH_CIRCULAR, 5, 4);
		assertNotEquals(tile(client, 0, 65, -40).mirrored, tile(client, 0, 65, -20).mirrored);
		assertPiece(client, 20, -40, SWITCH_WYE, 3, 0);
		assertPiece(client, -20, 20, DIAMOND_STRAIGHT, 0, 0);
		assertPiece(client, 0, 20, DIAMOND_DIAGONAL, 0, 0);
		assertPiece(client, 20, 20, DIAMOND_SHARP, 0, 0);
		assertEquals(parts(play.game.serverWorld), parts(client));
	}
}
