/*
 * Models a three-notch regulator that steps up and down without passing its ends, and maps the
 * notch to a fraction of full travel.
 */
package net.valnelix.row.stock.core.plugin;

public interface IRegulatorD2 {

	public enum EnumRegulatorP2 {
		STOP,
		GO_I,
		GO_II,;

		public boolean canGoUp()
		{
			return this != GO_II;
		}

		public boolean canGoDown()
		{
			return this != STOP;
		}

		public EnumRegulatorP2 goUp()
		{
			// At the last notch it returns itself, so repeated stepping saturates instead of
			// wrapping.
			if (this.ordinal() == values().length - 1)
				return this;
			else
				return values()[this.ordinal() + 1];
		}

		public EnumRegulatorP2 goDown()
		{
			if (this.ordinal() == 0)
				return this;
			else
				return values()[this.ordinal() - 1];
		}
	}

	EnumRegulatorP2 getRegulator();

	void setRegulator(EnumRegulatorP2 regulator);

	public default boolean doSound()
	{
		return false;
	}

	public default float getRegulatorMult()
	{
		// Ordinal over the last index: GO_I gives 1/2 = 0.5 and GO_II gives 1, so declaration
		// order matters.
		return 1F * this.getRegulator().ordinal() / (EnumRegulatorP2.values().length - 1);
	}
}
