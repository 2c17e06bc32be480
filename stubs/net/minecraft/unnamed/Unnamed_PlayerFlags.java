// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.unnamed;

/**
 * A player's abilities (EntityPlayer.field_71075_bZ).
 */
public class Unnamed_PlayerFlags {
	/** Creative mode. */
	public boolean field_75098_d;
}
