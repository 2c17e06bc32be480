/*
 * Exposes three driver positions and a readable, writable nextPass integer.
 */
package net.valnelix.row.stock.core.plugin;

import net.valnelix.row.common.math.rota.RotaVec;

public interface IDriveableTruck {
	RotaVec getDriverPos();

	RotaVec getDriverPosRear();

	RotaVec getDriverPosFront();

	int getNextPass();

	void setNextPass(int nextPass);
}
