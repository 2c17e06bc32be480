/*
 * Checks what the client draws for track by rendering a frame with Frame.draw and reading per-name
 * counts in Frame.drawn: parts, calls, vertices and the transforms in at. drawn renders a frame
 * and returns one name's count; later reads of Frame.drawn in the same step see that frame. act
 * runs several scripts in order, and marks counts the live track-place particles by colour. The
 * tests cover block models and track boxes, moving switch and turntable parts, the tool's preview
 * and the marks a tool placement leaves.
 */
package net.valnelix.row.track.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import javax.vecmath.Matrix4d;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.valnelix.row.Play;
import net.valnelix.row.common.Config;
import net.valnelix.row.track.TrackWorld;
import standin.Frame;

class TrackDrawingTest {

	/**
	 * Four wheel steps after the tool's first click pick a straight.
	 */
	private static final String[] WHEEL_TO_STRAIGHT = {"wheel 1", "wheel 1", "wheel 1", "wheel 1"};

	/** What the model or renderer drew in a new frame. */
	private static Frame.Count drawn(Play play, String name) {
		Frame.draw(play.game);
		// A name drawn nothing in this frame reads as an empty Count instead of null.
		return Frame.drawn.getOrDefault(name, new Frame.Count());
	}

	private static Play act(Play play, String[]... lines) {
		// Each array goes to one play.act call; unlike TrackWorld.wheel, no ticks are added
		// between the wheel steps.
		for (String[] l : lines) play.act(l);
		return play;
	}

	@Test
	void eachCellDrawsItsPiecesAndF6TogglesTheBoxes() {
		Play play = TrackWorld.play();
		play.act("hold row:itemTrack1000-regularStraight16", "look 0", "click 0 64 0 up");
		// The gag cells get their sleepers and rails through the extended state, the origin too.
		assertTrue(drawn(play, "ModelTrackGag").parts > 0);
		assertTrue(Frame.drawn.get("ModelTrack").parts > 0);
		// With the box option off, neither box renderer is called.
		assertEquals(0, Frame.drawn.get("RenderTrack").calls);
		assertEquals(0, Frame.drawn.get("RenderTrackGag").calls);
		// The toggle changes the shared Config.renderTrackBoxes, so finally switches it off even
		// when an assertion fails and other tests do not start with boxes drawn.
		try {
			play.act("key 4.1. Toggle drawing track boxes 1", "tick");
			assertEquals(1, drawn(play, "RenderTrack").calls);
			// With boxes on, the origin's renderer runs once and the gag renderer 15 times, once
			// for each gag of the 16-cell straight.
			assertEquals(15, Frame.drawn.get("RenderTrackGag").calls);
			play.act("key 4.1. Toggle drawing track boxes 1", "tick");
			// A second toggle turns the boxes off again.
			assertEquals(0, drawn(play, "RenderTrackGag").calls);
		} finally {
			Config.renderTrackBoxes = false;
		}
	}

	@Test
	void theMovingPartsFollowTheSwitchesAndTheTurntable() {
		Play play = TrackWorld.play();
		// A circular switch is laid from 0 0 to 3 10, and a pointer is put beside it at -2 1 and
		// left with an empty hand ready to throw it.
		play.act("hold row:itemTrackToolSwitchCircular", "look 0", "click 0 64 0 up", "click 3 64 10 up",
				"hold row:blockPointer", "look -90", "click -2 64 1 up", "hold none");
		// Both transform lists are copied before the next draw so they can be compared with the
		// thrown state.
		List<Matrix4d> blades = new ArrayList<>(drawn(play, "RenderTrack").at);
		List<Matrix4d> lever = new ArrayList<>(Frame.drawn.get("RenderPointer").at);
		assertFalse(blades.isEmpty());
		assertFalse(lever.isEmpty());
		// The pointer is drawn by its renderer alone, not by a block model.
		assertFalse(Frame.drawn.containsKey("ModelCanisterPallet"));
		// The pointer throws the switch: the blades, link bar and lever move, their count stays.
		play.act("click -2 65 1 up", "tick 25");
		assertEquals(blades.size(), drawn(play, "RenderTrack").at.size());
		assertNotEquals(blades, Frame.drawn.get("RenderTrack").at);
		assertNotEquals(lever, Frame.drawn.get("RenderPointer").at);

		play.act("hold row:itemTrackToolSwitchWye", "look 0", "click 20 64 0 up", "click 23 64 10 up");
		// The added wye brings moving parts of its own, so the track renderer must run more than
		// two calls beyond the first switch's transform count.
		assertTrue(drawn(play, "RenderTrack").calls > blades.size() + 2);

		// A fresh game keeps the turntable apart from the switches: its plate draws three
		// transforms, and after a click and 100 ticks of turning they change.
		play = TrackWorld.play();
		play.act("hold row:itemTrack750-regularTurntable3", "look 0", "click 0 64 0 up", "hold none");
		List<Matrix4d> plate = new ArrayList<>(drawn(play, "RenderTrack").at);
		assertEquals(3, plate.size());
		play.act("click 0 65 0 up", "tick 100");
		assertNotEquals(plate, drawn(play, "RenderTrack").at);
	}

	@Test
	void theToolPreviewsThePieceOnlyAfterTheFirstClickAndOnABlock() {
		Play play = TrackWorld.play();
		play.act("hold row:itemTrackTool", "look 0", "lookat 0 64 10 up");
		// Before any first click, looking at a block prints nothing and draws no preview.
		assertEquals(List.of(), play.act("draw"));
		assertEquals(0, Frame.drawn.get("RenderWorldLastEvent").calls);
		act(play, new String[] {"click 0 64 0 up"}, WHEEL_TO_STRAIGHT, new String[] {"lookat 0 64 10 up"});
		// After the first click and four steps, looking 10 ahead reports a straight of length 11
		// and draws preview vertices.
		assertEquals(List.of("[status] Piece length: 11"), play.act("draw"));
		assertTrue(Frame.drawn.get("RenderWorldLastEvent").vertices > 0);
		play.act("wheel 1");
		// One more wheel step adds a height of 1 to the status.
		assertEquals(List.of("[status] Piece length: 11, height: 1"), play.act("draw"));
		play.act("lookat none");
		// Looking at no block hides the preview even with a start set.
		assertEquals(List.of(), play.act("draw"));
		assertEquals(0, Frame.drawn.get("RenderWorldLastEvent").calls);
	}

	@Test
	void aBlockedToolPlacementMarksRedAndAnUnsupportedOneOrange() {
		Play play = TrackWorld.play();
		// Each pass lays a straight from 0 0 to 0 10, 11 cells.
		String[] first = {"hold row:itemTrackTool", "look 0", "click 0 64 0 up"}, second = {"click 0 64 10 up"};
		act(play, first, WHEEL_TO_STRAIGHT, second);
		// The first pass places the piece and leaves no red mark.
		assertEquals(0, marks(0));
		act(play, first, WHEEL_TO_STRAIGHT, second);
		// The second pass is blocked by the first piece and leaves 32 red particles per cell, 11 ×
		// 32 = 352.
		assertEquals(11 * 32, marks(0));
		// Breaking the block at 5 64 5 leaves one cell of the run from 5 0 to 5 10 unsupported,
		// giving 32 orange particles while the red ones are still alive.
		play.act("break 5 64 5", "click 5 64 0 up");
		act(play, WHEEL_TO_STRAIGHT, new String[] {"click 5 64 10 up"});
		assertEquals(32, marks(1));
		// orange has a part of green only, full green would show yellow
		assertTrue(Minecraft.func_71410_x().field_71452_i.particles.stream().allMatch(p -> p.field_70553_i < 1));
		assertEquals(11 * 32, marks(0));
	}

	/** The live track-place particles with no green (red) or some (orange). */
	private static long marks(int orange) {
		List<Particle> particles = Minecraft.func_71410_x().field_71452_i.particles;
		// orange is compared as 0 or 1 against whether field_70553_i is above 0, and only
		// ParticleTrackPlace particles count.
		return particles.stream().filter(p -> p instanceof ParticleTrackPlace && (p.field_70553_i > 0 ? 1 : 0) == orange).count();
	}
}
