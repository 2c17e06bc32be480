/*
 * Models a six-notch regulator from STOP to GO_V that steps up and down without passing its ends,
 * and maps the notch to a fraction of full travel.
 */
package net.valnelix.row.stock.core.plugin;

public interface IRegulatorD5 {

	public static enum EnumRegulatorP5 {
		STOP,
		GO_I,
		GO_II,
		GO_III,
		GO_IV,
		GO_V,;

		public boolean canGoUp()
		{
			return this != GO_V;
		}

		public boolean canGoDown()
		{
			return this != STOP;
		}

		public EnumRegulatorP5 goUp()
		{
			if (this.ordinal() == values().length - 1)
				return this;
			else
				return values()[this.ordinal() + 1];
		}

		public EnumRegulatorP5 goDown()
		{
			if (this.ordinal() == 0)
				return this;
			else
				return values()[this.ordinal() - 1];
		}
	}

	EnumRegulatorP5 getRegulator();

	void setRegulator(EnumRegulatorP5 regulator);

	/**
	 * Defaults to false; implementers may override it.
	 */
	public default boolean doSound()
	{
		return false;
	}

	public default float getRegulatorMult()
	{
		// Ordinal over the last index: GO_III gives 3/5 = 0.6 and GO_V gives 1.
		return 1F * this.getRegulator().ordinal() / (EnumRegulatorP5.values().length - 1);
	}
}
