/*
 * Defines a contract for objects that supply a RollerFrame through one getter.
 */
package net.valnelix.row.stock.core.plugin;

import net.valnelix.row.stock.core.roller.RollerFrame;

public interface IRoller {
    public RollerFrame getFrame();
}
