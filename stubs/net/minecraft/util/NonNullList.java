// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.util;

import java.util.ArrayList;

/**
 * List of item stacks (a creative tab's items).
 */
public class NonNullList<E> extends ArrayList<E> {
}
