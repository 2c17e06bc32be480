/*
 * Names three screw states (apply, hold and release) with no data or behaviour attached.
 */
package net.valnelix.row.stock.core.enumeration;

public enum EnumScrewState {
	APPLY,
	HOLD,
	RELEASE,
}
