/*
 * Gives access to the RollerFrame that an implementing class exposes.
 */
package net.valnelix.row.stock.core.plugin;

import net.valnelix.row.stock.core.roller.RollerFrame;

public interface Roller {
	
	public RollerFrame getFrame();
	
}
