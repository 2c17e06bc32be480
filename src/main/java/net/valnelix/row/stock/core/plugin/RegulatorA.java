/*
 * Integer regulator kept between 0 and getRegulatorMax, with steps that clamp at both ends and a
 * fraction of the maximum.
 */
package net.valnelix.row.stock.core.plugin;

public interface RegulatorA {
    int getRegulatorMax();
    int getRegulator();
    void setRegulator(int value);
	boolean getIsRegulatorZeroed();
	void setIsRegulatorZeroed(boolean zeroed);

    default boolean canRegulatorGoUp() {
        return getRegulator() < getRegulatorMax();
    }

    default boolean canRegulatorGoDown() {
        return getRegulator() > 0;
    }

    /**
     * Clamps at the top, e.g. regulator 3, max 4, dr 5 gives 4.
     */
    default void regulatorGoUp(int dr) {
        if (getRegulator() + dr < getRegulatorMax())
            setRegulator(getRegulator() + dr);
        else
            setRegulator(getRegulatorMax());
    }

    default void regulatorGoDown(int dr) {
        if (getRegulator() - dr > 0)
            setRegulator(getRegulator() - dr);
        else
            setRegulator(0);
    }
    
    /**
     * Fraction of the maximum, e.g. regulator 3 of 4 gives 0.75.
     */
    default float getRegulatorMult() {return 1f*getRegulator()/getRegulatorMax();}
}
