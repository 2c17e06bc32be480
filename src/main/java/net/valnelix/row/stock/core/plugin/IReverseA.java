/*
 * Keeps an integer reverser in the symmetric range from minus to plus getReverseMax, with clamped
 * steps, a signed fraction and its magnitude. It also serves as a pair of rotation angles: azimuth
 * is fixed at 0 and zenith equals the signed fraction.
 */
package net.valnelix.row.stock.core.plugin;

import net.valnelix.row.common.math.rota.IRotaAngles;

// Base setup for a reverse (Any type)
public interface IReverseA extends IRotaAngles {

	int getReverseMax();

	int getReverse();

	void setReverse(int reverse);

	boolean getIsReverseZeroed();

	void setIsReverseZeroed(boolean zeroed);

	public default boolean canReverseGoUp()
	{
		return getReverse() < getReverseMax();
	}

	public default boolean canReverseGoDown()
	{
		return getReverse() > -getReverseMax();
	}

	public default void reverseGoUp(int dr)
	{
		if (getReverse() + dr < getReverseMax())
			this.setReverse(getReverse() + dr);
		else
			this.setReverse(getReverseMax());
	}

	public default void reverseGoDown(int dr)
	{
		// Clamps at the negative end: at -3 with max 5, a step of 4 gives -5 rather than -7.
		if (getReverse() - dr > -getReverseMax())
			this.setReverse(getReverse() - dr);
		else
			this.setReverse(-getReverseMax());
	}
	
	public default float getReverseMult()
	{
		// Signed fraction: reverse -2 with max 4 gives -0.5.
		return 1F * this.getReverse() / getReverseMax();
	}
	
	public default float getReverseMultAbs()
	{
		return Math.abs(getReverseMult());
	}

	@Override
	default float getRotaAzimuth() {
		return 0F;
	}

	@Override
	default float getRotaZenith() {
		// Zenith is the signed fraction itself, from -1 to 1, with no scaling.
		return getReverseMult();
	}
}
