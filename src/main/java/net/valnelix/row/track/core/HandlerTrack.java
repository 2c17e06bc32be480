package net.valnelix.row.track.core;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.valnelix.row.track.RoWTracks;

/**
 * Each handler runs only when field_72995_K is false for the player's world, and then resends
 * every piece in that world.
 */
@Mod.EventBusSubscriber
public class HandlerTrack {

    /**
     * Sends all track pieces to the clients when a player respawns.
     */
    @SubscribeEvent
    public static void on(PlayerEvent.PlayerRespawnEvent event) {
        // The packets go to every player, not just the one who triggered the event, so every
        // client receives the full set again.
        if (!event.player.field_70170_p.field_72995_K) RoWTracks.getTrackManager(event.player.field_70170_p).sendAllPieces(event.player.field_70170_p);
    }

    /**
     * Sends all track pieces to the clients when a player changes dimension.
     */
    @SubscribeEvent
    public static void on(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (!event.player.field_70170_p.field_72995_K) RoWTracks.getTrackManager(event.player.field_70170_p).sendAllPieces(event.player.field_70170_p);
    }

    /**
     * Sends all track pieces to the clients when a player logs in.
     */
    @SubscribeEvent
    public static void on(PlayerEvent.PlayerLoggedInEvent event) {
        if (!event.player.field_70170_p.field_72995_K) RoWTracks.getTrackManager(event.player.field_70170_p).sendAllPieces(event.player.field_70170_p);
    }

}
