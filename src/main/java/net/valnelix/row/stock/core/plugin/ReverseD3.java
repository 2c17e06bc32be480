/*
 * Three-position reverser (BACKWARD, NEUTRAL, FORWARD) moved one step at a time, giving a
 * direction of -1, 0 or 1.
 */
package net.valnelix.row.stock.core.plugin;

public interface ReverseD3 {

    public enum EnumReserveP3 {
		BACKWARD, NEUTRAL, FORWARD;

		public boolean canGoUp() {
			return this != FORWARD;
		}

		public boolean canGoDown() {
			return this != BACKWARD;
		}

		/**
		 * From NEUTRAL or FORWARD this gives FORWARD, so FORWARD stays put.
		 */
		public EnumReserveP3 goUp() {
			return this == BACKWARD ? NEUTRAL : FORWARD;
		}

		public EnumReserveP3 goDown() {
			return this == FORWARD ? NEUTRAL : BACKWARD;
		}

        }

    EnumReserveP3 getReverse();
    void setReverse(EnumReserveP3 value);
    default boolean doSound() {
        return false;
    }
    /**
     * Ordinal minus 1: BACKWARD -1, NEUTRAL 0, FORWARD 1.
     */
    default float getReverseMult(){
        return 1f * getReverse().ordinal() - 1.0F;
    }
	default float getReverseMultAbs() {
		return getReverse() == EnumReserveP3.NEUTRAL ? 0.0F : 1.0F;
	}
}
