/*
 * Keeps an integer regulator between 0 and getRegulatorMax, with clamped steps up and down and a
 * fraction of the maximum for scaling.
 */
package net.valnelix.row.stock.core.plugin;

// Base setup for a regulator (Any type)
public interface IRegulatorA {

	int getRegulatorMax();

	int getRegulator();

	void setRegulator(int regulator);

	public boolean getIsRegulatorZeroed();

	public void setIsRegulatorZeroed(boolean zeroed);

	public default boolean canRegulatorGoUp()
	{
		return getRegulator() < getRegulatorMax();
	}

	public default boolean canRegulatorGoDown()
	{
		return getRegulator() > 0;
	}

	public default void regulatorGoUp(int dr)
	{
		// Overshoot clamps to the maximum: at 8 of 10, a step of 5 gives 10.
		if (getRegulator() + dr < getRegulatorMax())
			this.setRegulator(getRegulator() + dr);
		else
			this.setRegulator(getRegulatorMax());
	}

	public default void regulatorGoDown(int dr)
	{
		if (getRegulator() - dr > 0)
			this.setRegulator(getRegulator() - dr);
		else
			this.setRegulator(0);
	}
	
	public default float getRegulatorMult()
	{
		// Float division: regulator 3 of max 10 gives 0.3.
		return 1F * this.getRegulator() / getRegulatorMax();
	}
}
