/*
 * Models a three-position reverser that steps by explicit cases, and maps its position to a signed
 * direction and a magnitude.
 */
package net.valnelix.row.stock.core.plugin;

public interface IReverseD3 {

	public static enum EnumReserveP3 {
		BACKWARD,
		NEUTRAL,
		FORWARD;
		public boolean canGoUp() {
			return this != FORWARD;
		}

		public boolean canGoDown() {
			return this != BACKWARD;
		}

		public EnumReserveP3 goUp()
		{
			// Any state other than BACKWARD steps to FORWARD, so stepping up at the top stays put.
			if (this == BACKWARD) return NEUTRAL;
			else return FORWARD;
		}

		public EnumReserveP3 goDown()
		{
			if (this == FORWARD) return NEUTRAL;
			else return BACKWARD;
		}
	}

	EnumReserveP3 getReverse();

	void setReverse(EnumReserveP3 reverse);

	public default boolean doSound()
	{
		return false;
	}
	
	public default float getReverseMult()
	{
		// Ordinal minus one: BACKWARD gives -1, NEUTRAL 0 and FORWARD 1, so the declaration order
		// must stay.
		return 1F * (this.getReverse().ordinal() - 1);
	}
	
	public default float getReverseMultAbs()
	{
		return this.getReverse() == EnumReserveP3.NEUTRAL ? 0F : 1F;
	}
}
