/*
 * Forge event listener that, on the server only, calls the track manager's sendAllPieces for the
 * player's world whenever a player respawns, changes dimension or logs in.
 */
package net.valnelix.row.track.core;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.valnelix.row.track.RoWTracks;

public class TrackHandler {

	/**
	 * All three handlers share one name; the event bus tells them apart by event type.
	 */
	@SubscribeEvent
	public void on(PlayerEvent.PlayerRespawnEvent event) {
		// Skips client worlds, so sending runs only server side.
		if (!event.player.field_70170_p.field_72995_K)
			RoWTracks.getTrackManager(event.player.field_70170_p).sendAllPieces(event.player.field_70170_p);
	}

	@SubscribeEvent
	public void on(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (!event.player.field_70170_p.field_72995_K)
			RoWTracks.getTrackManager(event.player.field_70170_p).sendAllPieces(event.player.field_70170_p);
	}

	@SubscribeEvent
	public void on(PlayerEvent.PlayerLoggedInEvent event) {
		if (!event.player.field_70170_p.field_72995_K)
			RoWTracks.getTrackManager(event.player.field_70170_p).sendAllPieces(event.player.field_70170_p);
	}

}
