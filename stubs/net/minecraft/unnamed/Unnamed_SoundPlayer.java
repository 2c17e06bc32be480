// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.audio.MovingSound;
import net.minecraft.util.SoundEvent;

/**
 * The sound handler: keeps the playing sounds and ticks them each client tick, and the one-shot
 * sounds the player heard.
 */
public class Unnamed_SoundPlayer {
	public final List<MovingSound> playing = new ArrayList<>();
	/** One-shot sounds heard, in order; there are no sound files to give them a length. */
	public final List<SoundEvent> heard = new ArrayList<>();

	/** Plays a one-shot sound at a position. */
	public void hear(SoundEvent sound) {
		heard.add(sound);
	}

	/** Plays a sound; one already playing is not started twice, one without volume not at all. */
	public void func_147682_a(MovingSound sound) {
		if (!playing.contains(sound) && sound.field_147662_b != 0) playing.add(sound);
	}

	/** Stops a sound. */
	public void func_147683_b(MovingSound sound) {
		playing.remove(sound);
	}

	/** Ticks every playing sound, then drops those that are done. */
	public void tick() {
		for (MovingSound s : new ArrayList<>(playing)) {
			s.func_73660_a();
		}
		playing.removeIf(s -> s.field_147668_j);
	}
}
