// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.client.event;

import net.minecraftforge.unnamed.Unnamed_CancelableEventBase;

public class MouseEvent extends Unnamed_CancelableEventBase {
	public int getDwheel() { return 0; }
}
