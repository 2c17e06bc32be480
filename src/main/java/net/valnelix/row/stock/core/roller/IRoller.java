/*
 * Gives access to the RollerFrame that carries a position and angles.
 */
package net.valnelix.row.stock.core.roller;

public interface IRoller {
	
	public RollerFrame getFrame();
}
