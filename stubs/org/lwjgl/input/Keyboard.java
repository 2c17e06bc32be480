// Stand-in for LWJGL 2's Keyboard written for this project from the mod's callers (key codes of the keyboard); not the real class.
package org.lwjgl.input;

public class Keyboard {
	public static final int KEY_Y = 21;
	public static final int KEY_I = 23;
	public static final int KEY_O = 24;
	public static final int KEY_P = 25;
	public static final int KEY_H = 35;
	public static final int KEY_K = 37;
	public static final int KEY_N = 49;
	public static final int KEY_COMMA = 51;
	public static final int KEY_F6 = 64;
}
