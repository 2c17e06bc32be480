// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.client.event;

import net.minecraftforge.unnamed.Unnamed_CancelableEventBase;

/**
 * Mouse input; cancelling keeps it from the game.
 */
public class MouseEvent extends Unnamed_CancelableEventBase {
	private final int dwheel;

	public MouseEvent(int dwheel) {
		this.dwheel = dwheel;
	}

	/** Wheel turn since the last event. */
	public int getDwheel() { return dwheel; }
}
